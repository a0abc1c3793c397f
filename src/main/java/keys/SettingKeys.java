/*
 * forIndex delegates to BackgroundKey.of, which throws IllegalArgumentException for an index no
 * key has.
 */
package keys;

public final class SettingKeys {
    public static BackgroundKey forIndex(int index) {
        return BackgroundKey.of(index);
    }
}
