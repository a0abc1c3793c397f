package app.menu;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import com.gartaza.radio2.R;

/**
 * Paints the menu's loaded background onto block2; clearing keeps the last one.
 */
public final class MenuImageCallback implements Target {
    private final View view;

    public MenuImageCallback(View view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        ((LinearLayout) view.findViewById(R.id.block2)).setBackground((Drawable) resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
