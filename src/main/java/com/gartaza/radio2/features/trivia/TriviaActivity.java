/*
 * Runs one trivia round: onCreate paints the backgrounds and asks TriviaRepository for the trivia,
 * and deliverJson either shows the error text or stores the trivia and shows question 0. An option
 * tap leads to handleClick, which posts the answer, adds to correct or wrong and advances through
 * showQuestion. index, correct and wrong hold the round's state for this activity instance, and
 * once index reaches the question count the tallies go to TriviaResultActivity and this screen
 * finishes.
 */
package com.gartaza.radio2.features.trivia;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.PairClickListener;
import app.error.ErrorType;
import app.network.ResponseCallback;
import app.network.TriviaRepository;
import app.ui.IntUnwrap;
import app.ui2.AppSettings;
import app.ui2.BackgroundImages;
import app.ui2.Either;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.gartaza.radio2.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import json.JsonArr;
import json.JsonObj;
import keys.BackgroundKey;

/**
 * The trivia of a signed-in user: loads it from the backend ({id, title, questions: [{question,
 * options: [{id, text, correct}]}]}), shows one question at a time, sends each answer, and opens
 * TriviaResultActivity with the counts after the last one.
 */
public final class TriviaActivity extends AppCompatActivity implements ResponseCallback {
    private AppSettings util;
    private FirebaseUser user;
    private TriviaRepository repository;
    private JsonObj trivia;
    /**
     * Position of the question on screen; showQuestion sets it and handleClick asks for the next
     * one.
     */
    private int index;
    /**
     * Tallies of this round's answers, starting at zero and sent to the result screen.
     */
    private int correct;
    private int wrong;

    /** An option was tapped: its answer is sent (the reply is not needed) and counted. */
    public static void handleClick(TriviaActivity activity, JsonObj option, View view) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("triviaId", activity.trivia.getInt("id"));
        answer.put("optionId", option.getInt("id"));
        // A missing display name or photo is sent as an empty string rather than null.
        answer.put("name", Objects.toString(activity.user.getDisplayName(), ""));
        answer.put("image", Objects.toString(activity.user.getPhotoUrl(), ""));
        // The answer is sent without waiting for a reply, so counting and advancing happen at once
        // whatever the server answers.
        activity.repository.submitTriviaAnswer(AppSettings.baseUrl() + "trivia/answer", new JsonObj(answer), new EmptyResultCallback());
        if (option.optBoolean("correct")) {
            activity.correct++;
        } else {
            activity.wrong++;
        }
        // Advancing past the last question (index + 1 equal to the question count) opens the
        // result screen instead.
        activity.showQuestion(activity.index + 1);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_trivia);
        util = new AppSettings(this, null);
        // The bundled background shows at once; configured images replace it when they load.
        BackgroundImages images = util.getBackgroundImages(BackgroundKey.TRIVIA);
        findViewById(R.id.fl_fondo_background).setBackgroundResource(IntUnwrap.unwrapInt(images));
        // Three areas are painted, the frame, the trivia background and the question background,
        // and each paint is skipped when its URL is null.
        paint(util.getBackground(), new TriviaFrameBackgroundTarget(this));
        paint(images.getUrl(), new TriviaBackgroundTarget(this));
        paint(util.getBackgroundImages(BackgroundKey.TRIVIA_QUESTION).getUrl(), new TriviaAltBackgroundTarget(this));
        // MainActivity opens this screen only for a signed-in user.
        user = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser());
        repository = new TriviaRepository(this, user);
        // The result comes back through deliverJson, since this activity is the ResponseCallback.
        repository.fetch(AppSettings.baseUrl() + "trivia", this);
    }

    private void paint(Object url, CustomTarget<Drawable> target) {
        if (url != null) {
            // Glide.with(this) ties the load to this activity's lifecycle.
            Glide.with(this).load(url).into(target);
        }
    }

    /** The question at position i with its options, or the result screen after the last one. */
    private void showQuestion(int i) {
        index = i;
        JsonArr questions = trivia.getArray("questions");
        // Example: with 3 questions, answering the third calls showQuestion(3), which equals the
        // size and ends the round; an empty question list ends it straight from deliverJson's
        // showQuestion(0).
        if (i == questions.size()) {
            startActivity(new Intent(this, TriviaResultActivity.class)
                    .putExtra("poll_id", trivia.getInt("id"))
                    .putExtra("title", trivia.optString("title"))
                    .putExtra("correct", correct)
                    .putExtra("wrong", wrong));
            // finish takes the trivia off the back stack, so back from the results does not return
            // to an answered round.
            finish();
            return;
        }
        JsonObj question = questions.getObject(i);
        ((TextView) findViewById(R.id.trivia_question)).setText(question.optString("question"));
        LinearLayout box = findViewById(R.id.trivia_options);
        // The previous question's buttons are removed so only this question's options show.
        box.removeAllViews();
        JsonArr options = question.getArray("options");
        for (int n = 0; n < options.size(); n++) {
            JsonObj option = options.getObject(n);
            Button button = new Button(this);
            button.setText(option.optString("text"));
            // Every option button gets the configured tint color.
            button.setBackgroundTintList(ColorStateList.valueOf(util.getTintColor()));
            button.setOnClickListener(new PairClickListener(this, option));
            box.addView(button);
        }
    }

    @Override
    public void deliverJson(Either<? extends ErrorType, ? extends JsonObj> result) {
        // On failure the reason is shown where the question would be and no options are built, so
        // there is nothing to tap.
        if (result instanceof Either.Left) {
            Object reason = ((Either.Left<?, ?>) result).getL();
            ((TextView) findViewById(R.id.trivia_question)).setText(getString(R.string.trivia_error, reason));
            return;
        }
        trivia = ((Either.Right<?, ? extends JsonObj>) result).getR();
        ((TextView) findViewById(R.id.trivia_title)).setText(trivia.optString("title"));
        showQuestion(0);
    }

    /**
     * String replies are not used by this screen.
     */
    @Override
    public void deliverString(Either<? extends ErrorType, String> result) {
    }
}
