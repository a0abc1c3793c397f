package app.menu;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Readies a screen that lays over the main one: taps on it stay on it.
 */
public final class MenuViewBinder {
    public static void bind(Fragment fragment, View view) {
        view.setClickable(true);
    }
}
