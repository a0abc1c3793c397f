package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import app.ui.JsonClickListener;

/**
 * Offers to open the link of a chat message; the button hands the click to the listener.
 */
public final class CustomDialogFragment extends DialogFragment {
    private final JsonClickListener listener;

    public CustomDialogFragment(JsonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button open = new Button(inflater.getContext());
        open.setText(listener.jsonObject.optString("message"));
        open.setOnClickListener(view -> {
            listener.onClick(view);
            dismiss();
        });
        return open;
    }
}
