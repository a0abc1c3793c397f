/* Stand-in: AndroidX DialogFragment: shows its view in an android.app.Dialog */
package androidx.fragment.app;

import android.app.Dialog;

/**
 * Ignores the tag and attaches at once rather than through a transaction. The dialog is a plain
 * Dialog around the fragment's view, with no onCreateDialog.
 */
public class DialogFragment extends Fragment {
    private Dialog dialog;

    public void show(FragmentManager manager, String tag) {
        manager.attach(this, 0);
        dialog = new Dialog(getActivity());
        if (view != null) {
            dialog.setContentView(view);
        }
        dialog.setOnDismissListener(d -> manager.detach(this));
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
