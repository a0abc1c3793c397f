/* Stand-in: AndroidX FragmentManager; runs fragment changes at once */
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Changes run at once on the caller's thread, where the library's commit schedules them. A
 * detached fragment gets onDestroyView only when it had a view.
 */
public class FragmentManager {
    private final FragmentActivity activity;
    private final List<Fragment> added = new ArrayList<>();

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Attaches the fragment and puts its view into the container (id 0: no container). */
    void attach(Fragment fragment, int containerId) {
        fragment.host = activity;
        fragment.containerId = containerId;
        added.add(fragment);
        fragment.onAttach(activity);
        ViewGroup container = containerId == 0 ? null : activity.findViewById(containerId);
        fragment.view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        if (container != null && fragment.view != null) {
            container.addView(fragment.view);
        }
    }

    void detach(Fragment fragment) {
        if (!added.remove(fragment)) {
            return;
        }
        if (fragment.view != null) {
            fragment.onDestroyView();
            if (fragment.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
            }
        }
        fragment.view = null;
        fragment.host = null;
    }

    void replace(int containerId, Fragment fragment) {
        for (Fragment old : new ArrayList<>(added)) {
            if (old.containerId == containerId) {
                detach(old);
            }
        }
        attach(fragment, containerId);
    }
}
