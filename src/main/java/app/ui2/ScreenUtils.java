/*
 * Estimates the physical screen diagonal in inches from the full display size in pixels and the
 * display's x and y densities.
 */
package app.ui2;

import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import kotlin.Pair;

public final class ScreenUtils {
    public static final double getScreenDiagonalInches(WindowManager manager, Resources resources) {
        int width = 0;
        int height = 0;
        Pair integerPair;
        // From API 30 the maximum window metrics give the full display bounds. Older versions use
        // getRealSize, which also counts the system bars.
        if (Build.VERSION.SDK_INT >= 30) {
            integerPair = new Pair<>(manager.getMaximumWindowMetrics().getBounds().width() , manager.getMaximumWindowMetrics().getBounds().height());
        } else {
            Point screenSize = new Point();

            Display display = manager.getDefaultDisplay();
            display.getRealSize(screenSize);

            integerPair = new Pair<>(screenSize.x, screenSize.y);
        }


        width = (Integer) integerPair.getFirst();
        height = (Integer) integerPair.getSecond();

        // Width and height are divided by their own dpi to give inches, then combined with
        // Pythagoras. For example, 1080 × 2400 px at 420 dpi gives about 2.57 and 5.71 inches, so
        // the diagonal is about 6.27.
        return Math.hypot(width / resources.getDisplayMetrics().xdpi, height / resources.getDisplayMetrics().ydpi);

    }
}
