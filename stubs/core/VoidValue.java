package core;

/**
 * Kotlin's Unit under the name CurrentProgramNotifier uses.
 */
public final class VoidValue {
    public static final VoidValue INSTANCE = new VoidValue();

    private VoidValue() {
    }
}
