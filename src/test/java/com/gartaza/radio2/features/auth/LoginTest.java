/*
 * Robolectric tests of the Login screen: the note must carry the terms and privacy links, and each
 * sign-in button must sign a user into FirebaseAuth and finish the screen only on a usable result.
 * Each sign-in test starts the activity, taps a button through a helper, hands a result back
 * through the activity's shadow, then checks the current Firebase user and isFinishing. The
 * expected uid joins a provider and the token with a colon, e.g. "google.com:g-token".
 */
package com.gartaza.radio2.features.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.gartaza.radio2.R;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @After
    public void signOut() {
        // Every test reads the same FirebaseAuth.getInstance(), so signing out afterwards keeps
        // the assertNull checks from seeing a user left by an earlier test.
        FirebaseAuth.getInstance().signOut();
    }

    /** Taps "Google" and returns the request code the one-tap screen was launched with. */
    private static int tapGoogle(Login login) {
        login.findViewById(R.id.loginGoogle).performClick();
        // The one-tap screen is launched through an IntentSender, not startActivityForResult, so
        // its request code comes from the last IntentSender request; a result fed back must use
        // that exact code.
        return shadowOf(login).getLastIntentSenderRequest().requestCode;
    }

    /** Taps "Facebook" and returns the intent of the Facebook login screen it started. */
    private static Intent tapFacebook(Login login) {
        login.findViewById(R.id.loginFacebook).performClick();
        // Facebook's screen is started for result, and receiveResult later finds the request by
        // this intent, so callers pass it straight back.
        return shadowOf(login).getNextStartedActivityForResult().intent;
    }

    @Test
    public void noteLinksTheTermsAndPrivacyPages() {
        TextView note = Robolectric.setupActivity(Login.class).findViewById(R.id.textNoteLogin);
        // The assertions expect at least two URLSpan links in the note, the terms link found
        // before the privacy link.
        URLSpan[] links = ((Spanned) note.getText()).getSpans(0, note.length(), URLSpan.class);
        assertEquals("https://www.example.com/terminos", links[0].getURL());
        assertEquals("https://www.example.com/privacidad", links[1].getURL());
        // Without LinkMovementMethod the spans would show, but tapping them would open nothing.
        assertTrue(note.getMovementMethod() instanceof LinkMovementMethod);
    }

    @Test
    public void googleOneTapSignsInAndClosesTheScreen() {
        Login login = Robolectric.setupActivity(Login.class);
        int requestCode = tapGoogle(login);
        // A successful result carries the token in the "id_token" extra, and the uid asserted
        // below is built from it.
        shadowOf(login).callOnActivityResult(requestCode, Activity.RESULT_OK, new Intent().putExtra("id_token", "g-token"));

        assertEquals("google.com:g-token", FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertTrue(login.isFinishing());
    }

    @Test
    public void oneTapWithoutAnIdTokenOrResultSignsNobodyIn() {
        Login login = Robolectric.setupActivity(Login.class);
        int requestCode = tapGoogle(login);
        // Two results that must not sign in: RESULT_OK with no "id_token" extra, then
        // RESULT_CANCELED with no intent at all; neither may finish the screen.
        shadowOf(login).callOnActivityResult(requestCode, Activity.RESULT_OK, new Intent());
        shadowOf(login).callOnActivityResult(requestCode, Activity.RESULT_CANCELED, null);

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(login.isFinishing());
    }

    @Test
    public void facebookSignsInAndClosesTheScreen() {
        Login login = Robolectric.setupActivity(Login.class);
        // The token travels in the "access_token" extra, giving the uid "facebook.com:fb-token".
        shadowOf(login).receiveResult(tapFacebook(login), Activity.RESULT_OK, new Intent().putExtra("access_token", "fb-token"));

        assertEquals("facebook.com:fb-token", FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertTrue(login.isFinishing());
    }

    @Test
    public void facebookCancelOrErrorSignsNobodyIn() {
        Login login = Robolectric.setupActivity(Login.class);
        ShadowActivity shadow = shadowOf(login);
        shadow.receiveResult(tapFacebook(login), Activity.RESULT_CANCELED, null);
        // Each tap starts a new Facebook screen; here RESULT_OK carries only an "error" extra and
        // no token.
        shadow.receiveResult(tapFacebook(login), Activity.RESULT_OK, new Intent().putExtra("error", "denied"));

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(login.isFinishing());
    }
}
