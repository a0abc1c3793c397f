package callback;

import app.ui2.CountdownAnimator;

/**
 * The countdown's listener; owner is the CountdownScreen whose action button ends the count.
 */
public final class CountdownCallback implements CountdownAnimator.CountdownListener {
    public final Object owner;

    public CountdownCallback(Object owner) {
        this.owner = owner;
    }
}
