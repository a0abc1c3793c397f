/* Stand-in: AndroidX FragmentTransaction (commit runs the changes at once) */
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        ops.add(() -> manager.attach(fragment, containerViewId));
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        ops.add(() -> manager.replace(containerViewId, fragment));
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(() -> manager.detach(fragment));
        return this;
    }

    /**
     * Runs now rather than scheduled, and returns 0 where the library returns a negative id
     * without addToBackStack.
     */
    public int commit() {
        ops.forEach(Runnable::run);
        ops.clear();
        return 0;
    }
}
