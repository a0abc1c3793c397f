/* Stand-in: Material Components Snackbar shows its text as a Toast */
package com.google.android.material.snackbar;

import android.view.View;
import android.widget.Toast;

public final class Snackbar {
    public static final int LENGTH_LONG = 0;
    private final Toast toast;

    private Snackbar(Toast toast) {
        this.toast = toast;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        // Every other duration, even indefinite, becomes a short Toast.
        int length = duration == LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        return new Snackbar(Toast.makeText(view.getContext(), text, length));
    }

    public void show() {
        toast.show();
    }
}
