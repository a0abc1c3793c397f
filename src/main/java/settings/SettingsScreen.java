/*
 * Declares a static handleClick hook that takes a screen and the clicked view.
 */
package settings;

import android.view.View;

public final class SettingsScreen {
    public static void handleClick(SettingsScreen screen, View view) {
    }
}
