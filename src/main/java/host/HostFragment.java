/*
 * getHostActivity returns requireActivity(), so it throws IllegalStateException while the fragment
 * is not attached.
 */
package host;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class HostFragment extends Fragment {
    public Activity getHostActivity() {
        return requireActivity();
    }
}
