package screen;

import android.view.View;

/**
 * A screen with a countdown; its action button is clicked when the count runs out.
 */
public interface CountdownScreen {
    View getActionButton();
}
