package app.ui2;

import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import X5.j_2;

public final class ScreenUtils {
    /**
     * Physical diagonal in inches from full pixel size and dpi. Example: 1080×2400 at 420 dpi
     * gives hypot(2.571, 5.714) ≈ 6.27.
     */
    public static final double getScreenDiagonalInches(WindowManager manager, Resources resources) {
        int width = 0;
        int height = 0;
        j_2 integerPair;
        if (Build.VERSION.SDK_INT >= 30) {
            integerPair = new j_2<>(manager.getMaximumWindowMetrics().getBounds().width() , manager.getMaximumWindowMetrics().getBounds().height());
        } else {
            Point screenSize = new Point();

            Display display = manager.getDefaultDisplay();
            display.getRealSize(screenSize);

            integerPair = new j_2<>(screenSize.x, screenSize.y);
        }


        width = (Integer) integerPair.a();
        height = (Integer) integerPair.b();

        // Dividing int by float dpi gives float division, so fractional inches are kept.
        return Math.hypot(width / resources.getDisplayMetrics().xdpi, height / resources.getDisplayMetrics().ydpi);

    }
}
