/*
 * Runs MainActivity's chat against a local BackendServer. startBackend points the app at that
 * server through a system property and saved settings before any screen opens. Each test then
 * drives the screen with taps, touch events or a second ChatSocket, and checks what the list shows
 * and what the backend received. Socket and HTTP work finishes on other threads, so waitFor
 * alternates between advancing the main looper's clock and short real sleeps until a condition
 * holds. stopAll resets the process-wide state, the property and the signed-in user, so tests do
 * not leak into each other.
 */
package com.gartaza.radio2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.AppSettings;

import backend.BackendServer;

import chat.ChatSocket;

import com.gartaza.button.AudioRecordView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The live chat in MainActivity against the chat endpoint of the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Recreated for each test in startBackend; its received log and its chat store are what the
     * assertions inspect.
     */
    private BackendServer backend;
    private ActivityController<MainActivity> main;
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer(0);
        // The app reads its server address from this property, so it has to be set before openChat
        // builds the activity.
        System.setProperty("radio.base_url", backend.url());
        // Saves the backend's own settings reply locally, so the screen built later starts from
        // the same settings the backend serves.
        new AppSettings(app).setSettings(new JSONObject(backend.responses.get("/settings")));
    }

    @After
    public void stopAll() {
        // Only a test that reached openChat has an activity to destroy.
        if (main != null) {
            main.destroy();
        }
        backend.stop();
        // The property and the FirebaseAuth user belong to the whole process, so both are reset
        // here; otherwise the next test would inherit them.
        System.clearProperty("radio.base_url");
        FirebaseAuth.getInstance().signOut();
    }

    /** Opens the main screen and taps the chat button. */
    private void openChat() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
        activity.findViewById(R.id.buttonChat).performClick();
        list = activity.findViewById(R.id.chatList);
    }

    private static void waitFor(BooleanSupplier check) throws InterruptedException {
        // At most 500 rounds. Each round moves the paused main looper 100 ms ahead so posted UI
        // work runs, then sleeps 10 ms of real time so socket and HTTP threads can deliver. The
        // whole wait stays near 5 s of real time.
        for (int i = 0; i < 500 && !check.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so one met on the last round passes
        // and one never met fails with this message.
        assertTrue("timed out", check.getAsBoolean());
    }

    private String item(int position) {
        // Position 0 is the top row, where the newest message sits: in the first test the second
        // received message is item 0 and the first is item 1.
        return ((TextView) list.getChildAt(position)).getText().toString();
    }

    private long requests(String prefix) {
        // Each received entry begins with the method and path, so callers end a prefix such as
        // "GET /chat?before=6 " with a space to keep before=6 from also matching before=60.
        return backend.received.stream().filter(r -> r.startsWith(prefix)).count();
    }

    private void signIn() {
        // This credential's token ends up in the sender name shown for messages sent from this
        // screen, as the first test's own message shows.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token", null));
    }

    @Test
    public void aMessageSentByOneClientReachesTheListAndItsLinkOpens() throws Exception {
        signIn();
        openChat();
        // A second client on the same endpoint; its listener ignores what it receives, since only
        // the screen's list is checked.
        ChatSocket other = new ChatSocket(backend.url() + "chat", (messages, older) -> { });
        other.send(new JSONObject().put("type", 1).put("user", "ana").put("message", "¡Hola! Escuchen https://example.com/radio"));
        other.send(new JSONObject().put("type", 1).put("user", "ana").put("message", "la agenda en www.faro-noticias.com/hoy"));
        waitFor(() -> list.getChildCount() == 2);
        other.close();
        assertEquals("ana: ¡Hola! Escuchen https://example.com/radio", item(1));

        ((EditText) activity.findViewById(R.id.chatInput)).setText("¡Qué buena música!");
        activity.findViewById(R.id.buttonSend).performClick();
        waitFor(() -> list.getChildCount() == 3);
        // The message sent from this screen goes to the backend and comes back at the top, making
        // three rows.
        assertEquals("google.com:token: ¡Qué buena música!", item(0));

        // Positions 2 and 1 hold the two received messages once the own message took position 0;
        // the second link has no scheme and is expected to open over https.
        assertEquals("https://example.com/radio", openLinkOf(2).getDataString());
        assertEquals("https://www.faro-noticias.com/hoy", openLinkOf(1).getDataString());
    }

    /** Taps the message at position and its dialog's button: the link it opens. */
    private Intent openLinkOf(int position) {
        list.getChildAt(position).performClick();
        // Runs the posted click so the message's dialog exists before its button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
        // The ACTION_VIEW check is done here, so callers only compare the URL.
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        return link;
    }

    @Test
    public void scrollingToTheEndLoadsTheOlderPageThenStops() throws Exception {
        // Fifteen stored messages numbered 1 to 15; the first page shows the ten newest, 15 down
        // to 6.
        for (int i = 1; i <= 15; i++) {
            backend.chat.add("{\"type\":1,\"user\":\"oyente\",\"message\":\"Mensaje " + i + "\"}");
        }
        openChat();
        waitFor(() -> list.getChildCount() == 10);
        assertEquals("oyente: Mensaje 15", item(0));

        list.scrollToPosition(9);
        waitFor(() -> list.getChildCount() == 15);
        // Reaching the last row, message 6, asks once for the page before id 6, which brings
        // messages 5 to 1 and fills the list to 15.
        assertEquals(1, requests("GET /chat?before=6 "));
        assertEquals("oyente: Mensaje 1", item(14));

        list.scrollToPosition(14);
        // At the end of the list the next request asks for ids before 1, and the backend has
        // nothing older.
        waitFor(() -> requests("GET /chat?before=1 ") == 1);
        // Gives the empty reply time to arrive before the repeated scrolls, none of which may send
        // another request.
        Thread.sleep(300);
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            list.scrollToPosition(14);
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Two page requests in all, before=6 and before=1: repeated scrolls after an empty page
        // send no third one.
        assertEquals(2, requests("GET /chat?before="));
        assertEquals(15, list.getChildCount());
    }

    @Test
    public void aScrollOnTheEmptyChatStillLetsALaterScrollLoadOlderMessages() throws Exception {
        openChat();
        // This scroll happens while the list is still empty; the later scroll, after one message
        // arrived, must still ask for older ones before id 1.
        list.scrollToPosition(0);
        ChatSocket other = new ChatSocket(backend.url() + "chat", (messages, older) -> { });
        other.send(new JSONObject().put("type", 1).put("user", "ana").put("message", "Hola"));
        waitFor(() -> list.getChildCount() == 1);
        other.close();
        list.scrollToPosition(0);
        waitFor(() -> requests("GET /chat?before=1 ") == 1);
    }

    /** Holds the record button for millis; clip, when given, is what the recorder writes meanwhile. */
    private void hold(AudioRecordView record, long millis, byte[] clip) throws Exception {
        // Down and up events at 0,0 frame the hold; its length is measured on the looper's fake
        // clock, which moves by millis in between.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        if (clip != null) {
            Files.write(new File(app.getCacheDir(), "chat_audio.m4a").toPath(), clip);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Grants or takes back the microphone and hands the result to the screen, as the system does. */
    private void microphone(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        }
        // The result arrays are empty, so the screen is expected to read the permission state
        // itself; the shadow grant or denial above is what it finds.
        activity.onRequestPermissionsResult(100, new String[0], new int[0]);
    }

    @Test
    public void onlyAHoldOfTwoSecondsWithTheMicrophoneSendsItsClipOnce() throws Exception {
        signIn();
        openChat();
        AudioRecordView record = activity.findViewById(R.id.recordView);
        // Without the permission a hold sends nothing and shows the permission toast instead.
        hold(record, 3000, null);
        assertEquals(activity.getString(R.string.revision_permisos_ok), ShadowToast.getTextOfLatestToast());

        microphone(true);
        // At 1900 ms the hold is short of the two-second minimum, so clip {9} is dropped with a
        // toast; the 2000 ms hold below is enough and sends {1, 2, 3}.
        hold(record, 1900, new byte[] {9});
        assertEquals("Minimo 2 segundos de audio", ShadowToast.getTextOfLatestToast());
        hold(record, 2000, new byte[] {1, 2, 3});

        microphone(false);
        // After the permission is taken back this hold sends nothing; the text "fin" then marks
        // the end of what the backend should receive.
        hold(record, 3000, null);
        ((EditText) activity.findViewById(R.id.chatInput)).setText("fin");
        activity.findViewById(R.id.buttonSend).performClick();
        waitFor(() -> backend.chat.messages.size() >= 2);
        JSONObject clip = new JSONObject(backend.chat.messages.get(0));
        assertEquals(2, clip.getInt("type"));
        assertEquals(Base64.encodeToString(new byte[] {1, 2, 3}, Base64.NO_WRAP), clip.getString("message"));
        // Checking both positions pins the clip count: a clip from the short or denied holds would
        // shift the clip or "fin" away from indexes 0 and 1.
        assertEquals("fin", new JSONObject(backend.chat.messages.get(1)).getString("message"));
    }

    @Test
    public void aPhotoFromTheGalleryArrivesAsItsEncodedData() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn();
        openChat();
        activity.findViewById(R.id.buttonPhoto).performClick();
        // Item 1 of the photo dialog is the gallery choice, as the GET_CONTENT intent below
        // confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = new File(app.getCacheDir(), "gallery.png");
        // The relative path resolves against the working directory, so the test has to run from
        // the module folder that holds src/main.
        Files.copy(Paths.get("src/main/res/mipmap/ic_launcher.png"), image.toPath());

        // Hands the copied file back as the picker's result, as the system would after a choice.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitFor(() -> list.getChildCount() == 1);
        JSONObject sent = new JSONObject(backend.chat.messages.get(0));
        assertEquals(3, sent.getInt("type"));
        // The expected data is the compressed file the app writes in its cache, not the copied
        // image, so the check ties the sent message to the app's own compression output.
        byte[] compressed = Files.readAllBytes(new File(app.getCacheDir(), "compressor/chat_photo.webp").toPath());
        assertEquals(Base64.encodeToString(compressed, Base64.NO_WRAP), sent.getString("message"));
    }
}
