/*
 * Shows a finished trivia's title and its correct and wrong counts, and lets a signed-in user send
 * an email and phone number for that poll through ResultRepository. onCreate gets the Firebase
 * user, builds the repositories, prefills the email from the user's providers, and reads poll_id,
 * title, correct and wrong from the launching Intent. submitForm then uses the stored user, pollId
 * and repository. Backgrounds come from AppSettings and can be replaced later by
 * TriviaResultBackgroundTarget, and a saved preference can hide the whole submission form.
 */
package com.gartaza.radio2.features.trivia;

import app.data.ResultRepository;
import app.listeners.ActivityClickListener;
import app.network.TriviaRepository;
import app.screens.ScreenKeys;
import app.ui.IntUnwrap;
import app.ui2.AppSettings;
import app.ui2.BackgroundImages;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.gartaza.radio2.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;

import java.util.Objects;

public final class TriviaResultActivity extends AppCompatActivity {
    /**
     * Fallback for every missing int extra, so a launch without poll_id submits for poll 0.
     */
    public static final int DEFAULT_VALUE = 0;
    private AppSettings util;
    private SharedPreferences preferences;
    private ResultRepository repository;
    private FirebaseUser user;
    /**
     * Read from the poll_id extra in onCreate; it is zero when that extra is absent.
     */
    private int pollId;

    /**
     * Checks only that the email and phone fields are non-empty, and checks email first, so when
     * both are empty only the email field gets the error and the focus. The view argument is never
     * read. On success the form is swapped for the progress box before the asynchronous submit,
     * and a TriviaResultListener for this activity receives the outcome.
     */
    public static void submitForm(TriviaResultActivity activity, View view) {
        CharSequence charSequence = ((EditText) activity.findViewById(R.id.edEmail)).getText();
        boolean isValid = charSequence.length() == 0;
        if (isValid) {
            ((EditText) activity.findViewById(R.id.edEmail)).setError(activity.getString(R.string.validation_email));
            ((EditText) activity.findViewById(R.id.edEmail)).requestFocus();
        } else {
            CharSequence charSequence2 = ((EditText) activity.findViewById(R.id.edPhone)).getText();
            boolean phoneInvalid = charSequence2.length() == 0;
            if (phoneInvalid) {
                ((EditText) activity.findViewById(R.id.edPhone)).setError(activity.getString(R.string.validation_phone));
                ((EditText) activity.findViewById(R.id.edPhone)).requestFocus();
            } else {
                activity.findViewById(R.id.triviaExtraBox).setVisibility(View.GONE);
                activity.findViewById(R.id.progressBox).setVisibility(View.VISIBLE);
                ResultRepository repository = activity.repository;
                FirebaseUser currentUser = activity.user;
                // The submission is keyed by the Firebase uid, so a missing user throws here
                // instead of submitting.
                Objects.requireNonNull(currentUser);
                String uid = currentUser.getUid();
                repository.submit(uid, activity.pollId, ((EditText) activity.findViewById(R.id.edEmail)).getText().toString(), ((EditText) activity.findViewById(R.id.edPhone)).getText().toString(), new TriviaResultListener(activity));
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_trivia_result);
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(4098);
        util = new AppSettings(this, null);
        Context context = getApplicationContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("preferences_gartaza", 0);
        preferences = sharedPreferences;
        RequestManager requestManager = Glide.with(this);
        AppSettings appSettings = util;
        Object obj = appSettings.getBackground();
        // fall back to the bundled image resource when no background is configured
        Object backgroundImage = obj == null ? Integer.valueOf(R.mipmap.ic_launcher) : obj;
        requestManager.load(backgroundImage).into((ImageView) findViewById(R.id.triviaMainBg));
        ((MaterialButton) findViewById(R.id.trivia_submit_btn)).setBackgroundTintList(ColorStateList.valueOf(appSettings.getTintColor()));
        ((ImageView) findViewById(R.id.trivia_back_btn)).setOnClickListener(new ActivityClickListener(this, 0));
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        FirebaseUser currentUserFrom = firebaseAuth.getCurrentUser();
        user = currentUserFrom;
        // Without a signed-in Firebase user, onCreate throws NullPointerException here, before any
        // repository is built.
        Objects.requireNonNull(currentUserFrom);
        TriviaRepository triviaRepository = new TriviaRepository(this, currentUserFrom);
        repository = new ResultRepository(triviaRepository);
        RequestManager requestManager2 = Glide.with(this);
        AppSettings appSettings2 = util;
        Object obj2 = appSettings2.getBackground();
        Object backgroundImage2 = obj2 == null ? Integer.valueOf(R.mipmap.ic_launcher) : obj2;
        requestManager2.load(backgroundImage2).into((ImageView) findViewById(R.id.triviaMainBg));
        FirebaseUser signedInUser = this.user;
        if (signedInUser != null) {
            // Each provider's email overwrites the field, so the last entry from getProviderData
            // wins; a provider with no email leaves the field empty.
            for (UserInfo userInfo : signedInUser.getProviderData()) {
                String email = userInfo.getEmail();
                ((EditText) findViewById(R.id.edEmail)).setText(email);
            }
        }
        ((MaterialButton) findViewById(R.id.trivia_submit_btn)).setOnClickListener(new ActivityClickListener(this, 1));
        // A missing extra falls back to DEFAULT_VALUE. With correct=7, the text reads "7 "
        // followed by the answer_correct string.
        pollId = getIntent().getIntExtra("poll_id", DEFAULT_VALUE);
        String stringExtra = getIntent().getStringExtra("title");
        int correctAnswers = getIntent().getIntExtra("correct", DEFAULT_VALUE);
        int wrongAnswers = getIntent().getIntExtra("wrong", DEFAULT_VALUE);
        ((TextView) findViewById(R.id.trivia_title_text)).setText(stringExtra);
        ((TextView) findViewById(R.id.trivia_correct_answers)).setText(correctAnswers + " " + getString(R.string.answer_correct));
        ((TextView) findViewById(R.id.trivia_wrong_answers)).setText(wrongAnswers + " " + getString(R.string.answer_fail));
        // The inner layout first gets the bundled drawable for screen index 5, so it has a
        // background even when no URL is set or the remote load fails.
        BackgroundImages backgroundImages = new AppSettings(this, null).getBackgroundImages(ScreenKeys.forIndex(5));
        ((ConstraintLayout) findViewById(R.id.m2InnerConstraint)).setBackground(getResources().getDrawable(IntUnwrap.unwrapInt(backgroundImages), null));
        // With a URL set, Glide loads it using the same resource as placeholder, and
        // TriviaResultBackgroundTarget swaps the background in when the image arrives. An
        // IllegalArgumentException while building the request is ignored and keeps the resource
        // background.
        if (backgroundImages.hasUrl()) {
            try {
                RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(backgroundImages.getUrl());
                Integer resource = backgroundImages.getResource();
                // A null resource throws NullPointerException here, which the catch below does not
                // handle.
                Objects.requireNonNull(resource);
                requestBuilder.placeholder(resource).into(new TriviaResultBackgroundTarget(this));
            } catch (IllegalArgumentException unused) {
            }
        }
        SharedPreferences sharedPreferences2 = preferences;
        // The flag defaults to false, so the form shows. When it is true, the info text, both
        // inputs and the submit button are hidden, and only the title and the scores remain.
        boolean flag = sharedPreferences2.getBoolean("KeyNoShowViewResultTrivia", false);
        if (flag) {
            findViewById(R.id.trivia_result_info).setVisibility(View.GONE);
            findViewById(R.id.edEmail).setVisibility(View.GONE);
            findViewById(R.id.edPhone).setVisibility(View.GONE);
            findViewById(R.id.trivia_submit_btn).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        Activity fullscreenActivity = this;
        fullscreenActivity.setRequestedOrientation(-1);
        super.onDestroy();
    }

    /**
     * Returns the SharedPreferences opened in onCreate; the result is null if this is called
     * before onCreate.
     */
    public static final SharedPreferences preferencesOf(TriviaResultActivity activity) {
        return activity.preferences;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key never closes this screen and only
        // shows the trivia_clear_space message, anchored to the submit button.
        Snackbar make = Snackbar.make((MaterialButton) findViewById(R.id.trivia_submit_btn), getString(R.string.trivia_clear_space), 0);
        make.show();
    }
}
