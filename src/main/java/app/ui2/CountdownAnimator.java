/*
 * Shows a second-by-second countdown in a TextView and plays a fade animation on each number.
 * start() schedules every tick on a Handler in advance, and stop() cancels them. When the count
 * reaches zero, the view is hidden and the action button of the listener's owning screen is
 * clicked. All fields are shared between start(), stop() and tickRunnable, which runs on the
 * Handler's thread.
 */
package app.ui2;

import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import callback.CountdownCallback;
import screen.CountdownScreen;

public class CountdownAnimator {
    private TextView textView;
    private Animation animation;
    private int durationSeconds;
    private int remainingSeconds;
    private Handler handler;
    private CountdownListener listener;

    public CountdownAnimator(TextView textView, int durationSeconds) {
        // The no-argument Handler binds to the Looper of the constructing thread, so the animator
        // must be built on a thread that has one (normally the UI thread).
        this.handler = new Handler();
        this.textView = textView;
        this.durationSeconds = durationSeconds;
        this.animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(1000); // Duración de la animación por segundo
    }

    public void start() {
        // Without this removal, a second start() would leave the old ticks queued, and both
        // countdowns would decrement the same remainingSeconds.
        handler.removeCallbacks(tickRunnable); // Cancelar cualquier tarea pendiente

        textView.setText(durationSeconds+"");
        textView.setVisibility(View.VISIBLE);


        remainingSeconds = durationSeconds;
        handler.post(tickRunnable);

        // Un tick inmediato y luego uno por segundo hasta terminar
        for (int i=1; i<=durationSeconds; i++){
            handler.postDelayed(tickRunnable, i*1000);
        }
    }

    public void stop() {
        handler.removeCallbacks(tickRunnable);
        textView.setText("");
        textView.setVisibility(View.GONE);
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
        // A duration of 0 would make each fade instant, so a replacement animation without a
        // duration gets the same one-second default as the constructor.
        if (this.animation.getDuration() == 0) {
            this.animation.setDuration(1000);
        }
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    public interface CountdownListener {
    }

    /**
     * Each run either shows and decrements the remaining count or, once it is 0, finishes. Because
     * the count only drops to 0, every later queued run also takes the finishing branch.
     */
    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (remainingSeconds > 0) {
                textView.setText(remainingSeconds+"");
                textView.startAnimation(animation);
                remainingSeconds--;

            } else {
                textView.setVisibility(View.GONE);
                if (listener != null) {
                   // This requires the listener to be a CountdownCallback whose owner is a
                   // CountdownScreen. Any other listener type throws ClassCastException at the end
                   // of the countdown.
                   CountdownScreen screen = (CountdownScreen) ((CountdownCallback) listener).owner;
                    screen.getActionButton().performClick();

                }
            }
        }
    };
}
