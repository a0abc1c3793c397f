/* Stand-in: Kotlin's Unit under the name SocialFragment uses. */
package unit;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
