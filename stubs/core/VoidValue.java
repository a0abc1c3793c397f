/* Stand-in: Kotlin's Unit under the name CurrentProgramNotifier uses. */
package core;

public final class VoidValue {
    public static final VoidValue INSTANCE = new VoidValue();

    private VoidValue() {
    }
}
