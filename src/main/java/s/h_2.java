package s;

import keys.BackgroundKey;

public final class h_2 {
    public static BackgroundKey e(int index) {
        return BackgroundKey.of(index);
    }
}
