package app.menu;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.gartaza.radio2.R;

/**
 * Paints the menu's loaded background onto block2; clearing keeps the last one.
 */
public final class MenuImageCallback extends S0.c_2 {
    private final View view;

    public MenuImageCallback(View view) {
        this.view = view;
    }

    @Override
    public void a(Object resource, T0.d_2 transition) {
        ((LinearLayout) view.findViewById(R.id.block2)).setBackground((Drawable) resource);
    }

    @Override
    public void l(Drawable placeholder) {
    }
}
