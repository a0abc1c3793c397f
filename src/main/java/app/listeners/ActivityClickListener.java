package app.listeners;

import android.view.View;

import com.gartaza.radio2.features.trivia.TriviaResultActivity;

/**
 * The trivia result screen's buttons: kind 0 is the back arrow, which closes the screen (the back key
 * only shows a hint), kind 1 submits the form.
 */
public final class ActivityClickListener implements View.OnClickListener {
    private final TriviaResultActivity activity;
    private final int kind;

    public ActivityClickListener(TriviaResultActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
        } else {
            TriviaResultActivity.submitForm(activity, view);
        }
    }
}
