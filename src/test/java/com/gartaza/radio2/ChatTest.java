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
import com.google.firebase.auth.f_2;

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
    private BackendServer backend;
    private ActivityController<MainActivity> main;
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer(0);
        System.setProperty("radio.base_url", backend.url());
        new AppSettings(app).setSettings(new JSONObject(backend.responses.get("/settings")));
    }

    @After
    public void stopAll() {
        if (main != null) {
            main.destroy();
        }
        backend.stop();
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
        for (int i = 0; i < 500 && !check.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue("timed out", check.getAsBoolean());
    }

    private String item(int position) {
        return ((TextView) list.getChildAt(position)).getText().toString();
    }

    private long requests(String prefix) {
        return backend.received.stream().filter(r -> r.startsWith(prefix)).count();
    }

    private void signIn() {
        FirebaseAuth.getInstance().signInWithCredential(f_2.b("token", null));
    }

    @Test
    public void aMessageSentByOneClientReachesTheListAndItsLinkOpens() throws Exception {
        signIn();
        openChat();
        ChatSocket other = new ChatSocket(backend.url() + "chat", (messages, older) -> { });
        other.send(new JSONObject().put("type", 1).put("user", "ana").put("message", "¡Hola! Escuchen https://example.com/radio"));
        waitFor(() -> list.getChildCount() == 1);
        other.close();
        assertEquals("ana: ¡Hola! Escuchen https://example.com/radio", item(0));

        ((EditText) activity.findViewById(R.id.chatInput)).setText("¡Qué buena música!");
        activity.findViewById(R.id.buttonSend).performClick();
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("google.com:token: ¡Qué buena música!", item(0));

        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/radio", link.getDataString());
    }

    @Test
    public void scrollingToTheEndLoadsTheOlderPageThenStops() throws Exception {
        for (int i = 1; i <= 15; i++) {
            backend.chat.add("{\"type\":1,\"user\":\"oyente\",\"message\":\"Mensaje " + i + "\"}");
        }
        openChat();
        waitFor(() -> list.getChildCount() == 10);
        assertEquals("oyente: Mensaje 15", item(0));

        list.scrollToPosition(9);
        waitFor(() -> list.getChildCount() == 15);
        assertEquals(1, requests("GET /chat?before=6 "));
        assertEquals("oyente: Mensaje 1", item(14));

        list.scrollToPosition(14);
        waitFor(() -> requests("GET /chat?before=1 ") == 1);
        Thread.sleep(300);
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            list.scrollToPosition(14);
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, requests("GET /chat?before="));
        assertEquals(15, list.getChildCount());
    }

    @Test
    public void aRecordingUnderTwoSecondsIsRefused() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        signIn();
        openChat();
        AudioRecordView record = activity.findViewById(R.id.recordView);

        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("Minimo 2 segundos de audio", ShadowToast.getTextOfLatestToast());

        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(1, backend.chat.messages.size());
        assertEquals(2, new JSONObject(backend.chat.messages.get(0)).getInt("type"));
    }

    @Test
    public void aPhotoFromTheGalleryArrivesAsItsEncodedData() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn();
        openChat();
        activity.findViewById(R.id.buttonPhoto).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = new File(app.getCacheDir(), "gallery.png");
        Files.copy(Paths.get("src/main/res/mipmap/ic_launcher.png"), image.toPath());

        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitFor(() -> list.getChildCount() == 1);
        JSONObject sent = new JSONObject(backend.chat.messages.get(0));
        assertEquals(3, sent.getInt("type"));
        byte[] compressed = Files.readAllBytes(new File(app.getCacheDir(), "compressor/chat_photo.webp").toPath());
        assertEquals(Base64.encodeToString(compressed, Base64.NO_WRAP), sent.getString("message"));
    }
}
