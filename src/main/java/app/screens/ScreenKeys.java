package app.screens;

import keys.BackgroundKey;

public final class ScreenKeys {
    public static BackgroundKey forIndex(int index) {
        return BackgroundKey.of(index);
    }
}
