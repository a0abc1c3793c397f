/*
 * Runs TriviaActivity and TriviaResultActivity against a local BackendServer, with a Firebase user
 * signed in before each test and signed out after. One test plays a round through: the trivia
 * request's headers, two posted answers, the result screen built from the intent the trivia
 * starts, the vote posted from its form, and the same screen reopened with the form hidden.
 * Another checks the form's validation and its two ways back. The last sends the trivia and the
 * vote into failures and reads the error type each screen shows. Requests are found in the
 * backend's received log, and waits use StartAppTest.await.
 */
package com.gartaza.radio2;

import static com.gartaza.radio2.StartAppTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui2.AppSettings;

import backend.BackendServer;

import com.gartaza.radio2.features.trivia.TriviaActivity;
import com.gartaza.radio2.features.trivia.TriviaResultActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The trivia of a signed-in user against the backend replacement: its questions, the answers, the
 * result screen's form and the poll vote, and the errors of those requests.
 */
@RunWith(RobolectricTestRunner.class)
public class TriviaTest {
    private BackendServer backend;

    @Before
    public void startBackendAndSignIn() throws Exception {
        backend = new BackendServer(0);
        System.setProperty("radio.base_url", backend.url());
        // The user id the app sends, "google.com:token", combines this credential's provider and
        // token, as the header assertion below expects.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token", null));
    }

    @After
    public void stopBackendAndSignOut() {
        backend.stop();
        System.clearProperty("radio.base_url");
        FirebaseAuth.getInstance().signOut();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fills both fields, then clicks submit; the form's own checks decide whether a vote is
     * posted.
     */
    private static void submit(TriviaResultActivity screen, String email, String phone) {
        ((EditText) screen.findViewById(R.id.edEmail)).setText(email);
        ((EditText) screen.findViewById(R.id.edPhone)).setText(phone);
        screen.findViewById(R.id.trivia_submit_btn).performClick();
    }

    private String request(String start) throws InterruptedException {
        // Waits for the first logged request that starts with start and returns the whole logged
        // entry, so a test can look for fields in it.
        return await(() -> backend.received.stream().filter(r -> r.startsWith(start)).findFirst().orElse(null));
    }

    @Test
    public void aRoundOfTheTriviaEndsInAStoredVoteAndTheFormStaysHiddenAfterwards() throws Exception {
        String images = backend.url() + "images/";
        // Both backgrounds point to images the backend serves, so the screens can load them as
        // bitmaps.
        new AppSettings(RuntimeEnvironment.getApplication()).setSettings(new JSONObject("{\"backgrounds\":{\"trivia\":\""
                + images + "t.png\",\"trivia_question\":\"" + images + "q.png\"}}"));
        List<String> headers = new CopyOnWriteArrayList<>();
        // Replaces the /trivia handler so it records the userId and radioId headers, then answers
        // with the same canned response.
        backend.handlers.put("/trivia", exchange -> {
            headers.add(exchange.getRequestHeaders().getFirst("userId") + " " + exchange.getRequestHeaders().getFirst("radioId"));
            BackendServer.send(exchange, 200, backend.responses.get("/trivia"));
        });

        TriviaActivity trivia = Robolectric.setupActivity(TriviaActivity.class);
        LinearLayout options = trivia.findViewById(R.id.trivia_options);
        // Three option views mean the questions arrived and the first one is shown; the ternary
        // turns the condition into await's non-null signal.
        await(() -> options.getChildCount() == 3 ? true : null);
        // Exactly one trivia request was made, carrying the signed-in user's id and the radio id.
        assertEquals("[google.com:token 9]", headers.toString());
        assertEquals("Trivia Gartaza", text(trivia, R.id.trivia_title));
        assertEquals("¿Desde qué año transmite Radio Gartaza?", text(trivia, R.id.trivia_question));
        assertEquals("1998", ((TextView) options.getChildAt(0)).getText().toString());
        await(() -> trivia.findViewById(R.id.m1ContentBox).getBackground() instanceof BitmapDrawable
                && trivia.findViewById(R.id.trivia_custom_box).getBackground() instanceof BitmapDrawable ? true : null);

        // Each click picks the first option of the current question. The posts carry the trivia id
        // and the chosen option id, with empty name and image.
        options.getChildAt(0).performClick();
        assertEquals("¿Qué programa suena de noche?", text(trivia, R.id.trivia_question));
        options.getChildAt(0).performClick();
        request("POST /trivia/answer?triviaId=3&optionId=31&name=&image= ");
        request("POST /trivia/answer?triviaId=3&optionId=34&name=&image= ");
        // After the last answer, the trivia starts the result screen and finishes itself.
        Intent result = StartAppTest.nextStarted(trivia);
        assertTrue(trivia.isFinishing());

        TriviaResultActivity screen = Robolectric.buildActivity(TriviaResultActivity.class, result).setup().get();
        assertEquals("Trivia Gartaza", text(screen, R.id.trivia_title_text));
        // One correct and one wrong answer, from the canned options chosen above.
        assertEquals("1 respuestas correctas", text(screen, R.id.trivia_correct_answers));
        assertEquals("1 respuestas incorrectas", text(screen, R.id.trivia_wrong_answers));
        submit(screen, "ana@example.com", "5550001");
        // The progress box shows while the vote is in flight.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progressBox).getVisibility());
        String vote = request("POST /poll/vote ");
        // The fields are form-encoded, so ':' and '@' appear as %3A and %40.
        for (String field : new String[] {"user_id=google.com%3Atoken", "poll_id=3", "email=ana%40example.com", "phone=5550001"}) {
            assertTrue(vote, vote.contains(field));
        }
        await(() -> ShadowToast.shownToastCount() > 0 ? true : null);
        assertEquals(screen.getString(R.string.message_trivia_result_sending_success), ShadowToast.getTextOfLatestToast());
        // The screen finishes only after the looper clock moves on two seconds past the success
        // toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(screen.isFinishing());

        // A new screen from the same intent still shows the counts but hides the form and its
        // info, now that a vote has been sent.
        TriviaResultActivity again = Robolectric.buildActivity(TriviaResultActivity.class, result).setup().get();
        for (int id : new int[] {R.id.trivia_result_info, R.id.edEmail, R.id.edPhone, R.id.trivia_submit_btn}) {
            assertEquals(View.GONE, again.findViewById(id).getVisibility());
        }
        assertEquals("1 respuestas correctas", text(again, R.id.trivia_correct_answers));
    }

    @Test
    public void theFormRefusesAnEmptyEmailThenAnEmptyPhoneAndBackOnlyShowsTheHintWhileTheArrowCloses() {
        TriviaResultActivity screen = Robolectric.setupActivity(TriviaResultActivity.class);
        EditText email = screen.findViewById(R.id.edEmail);
        EditText phone = screen.findViewById(R.id.edPhone);

        // The empty email is reported first, and the phone gets no error while the email is still
        // wrong.
        submit(screen, "", "");
        assertEquals(screen.getString(R.string.validation_email), email.getError().toString());
        assertEquals(null, phone.getError());
        // With a valid email, the phone error appears, the form stays visible and no progress
        // shows, so no vote was sent.
        submit(screen, "ana@example.com", "");
        assertEquals(screen.getString(R.string.validation_phone), phone.getError().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.triviaExtraBox).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.progressBox).getVisibility());

        // Back only toasts the hint and leaves the screen open; the arrow button finishes it.
        screen.onBackPressed();
        assertEquals(screen.getString(R.string.trivia_clear_space), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.trivia_back_btn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void errorsReachTheScreensAsTheirErrorType() throws Exception {
        backend.statuses.put("/trivia", 404);
        TriviaActivity trivia = Robolectric.setupActivity(TriviaActivity.class);
        TextView question = trivia.findViewById(R.id.trivia_question);
        // A 404 on the trivia appears as SERVER_404, formatted into trivia_error in the question
        // view.
        assertEquals(trivia.getString(R.string.trivia_error, "SERVER_404"),
                await(() -> question.length() > 0 ? question.getText().toString() : null));

        TriviaResultActivity screen = Robolectric.setupActivity(TriviaResultActivity.class);
        // Each status pairs with the error type at the same index; a 0 makes the loop stop the
        // backend, so the vote finds no server at all.
        int[] statuses = {500, 403, 0};
        String[] errors = {"SERVER_500", "UNIMPLEMENTED_NETWORK_ERROR", "NETWORK_ERROR_NULL"};
        for (int i = 0; i < statuses.length; i++) {
            if (statuses[i] == 0) {
                backend.stop();
            } else {
                backend.statuses.put("/poll/vote", statuses[i]);
            }
            // The toast count is taken before submitting, so the wait needs a toast from this
            // round, not from the previous one.
            int shown = ShadowToast.shownToastCount();
            submit(screen, "ana@example.com", "5550001");
            await(() -> ShadowToast.shownToastCount() > shown ? true : null);
            assertEquals("No se pudo enviar la información, ha ocurrido un error: " + errors[i], ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.triviaExtraBox).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.progressBox).getVisibility());
        }
        // None of the failed votes set the flag that hides the form on the next visit.
        assertFalse(screen.getSharedPreferences("preferences_gartaza", 0).getBoolean("KeyNoShowViewResultTrivia", false));
    }
}
