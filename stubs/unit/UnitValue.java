package unit;

/**
 * Kotlin's Unit under the name SocialFragment uses.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
