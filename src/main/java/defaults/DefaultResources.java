package defaults;

import com.gartaza.radio2.R;

/** Bundled fallbacks used when no configured resource is available. */
public final class DefaultResources {
    public static final int BACKGROUND = R.drawable.background;
}
