package keys;

/**
 * The screen whose background is asked for; index is the number the screens pass.
 */
public enum BackgroundKey {
    LOGIN(2),
    SOCIAL(3),
    MENU(4),
    TRIVIA_RESULT(5),
    TRIVIA(6),
    TRIVIA_QUESTION(7),
    PROGRAM_DETAIL(8),
    PODCAST(9);

    public final int index;

    BackgroundKey(int index) {
        this.index = index;
    }

    public static BackgroundKey of(int index) {
        for (BackgroundKey key : values()) {
            if (key.index == index) {
                return key;
            }
        }
        throw new IllegalArgumentException("No background key " + index);
    }
}
