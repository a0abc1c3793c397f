/*
 * Drives MainActivity and ExoplayerService together against a local BackendServer on a free port,
 * whose URL reaches the app through the radio.base_url system property. Each test can edit the
 * served settings, then open() stores them, creates the service, registers its binder for binding
 * and sets up the activity. The tests click views or change the backend's canned responses and
 * statuses, then poll until the screen, the player or the backend's request log shows the effect.
 * Teardown destroys the activity before the service, stops the backend and resets companion state
 * that would otherwise carry into the next test.
 */
package com.gartaza.radio2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.media.MediaDescription;
import android.media.session.MediaSession;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui2.AppSettings;

import backend.BackendServer;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaSession;

import reader.ReaderApiDataSourceImpl;
import reader.ReaderApiRepository;
import result.Result;

/**
 * The live radio as the app joins it: MainActivity binds ExoplayerService, which plays the streams of
 * the backend replacement and polls its now-playing metadata.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;
    /**
     * The settings the backend serves at /settings; a test may edit this object before open()
     * stores it.
     */
    private JSONObject settings;
    /**
     * The service and activity controllers stay null until open() runs, which is why teardown
     * checks them.
     */
    private ServiceController<ExoplayerService> service;
    private ActivityController<MainActivity> main;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the server take any free port; the property is set before any app component
        // is created.
        backend = new BackendServer(0);
        System.setProperty("radio.base_url", backend.url());
        settings = new JSONObject(backend.responses.get("/settings"));
    }

    @After
    public void stopAll() {
        if (main != null) {
            main.destroy();
        }
        if (service != null) {
            service.destroy();
        }
        backend.stop();
        System.clearProperty("radio.base_url");
        // Companion state outlives the destroyed components, so it is reset here to keep one
        // test's media data and launch flag out of the next.
        ExoplayerService.Companion.setCurrentMediaData(null);
        MainActivity.Companion.setFirstLaunch(false);
    }

    /** Stores the settings, then opens the main screen bound to the player service. */
    private MainActivity open() {
        // Stored first, so the settings are in place when the service and activity are created.
        new AppSettings(app).setSettings(settings);
        service = Robolectric.buildService(ExoplayerService.class).create();
        // Robolectric starts no real service on bindService; this makes the activity's bind
        // receive the binder of the service created above, so the test and the screen share one
        // player.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ExoplayerService.class), service.get().onBind(null));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    /**
     * Each round advances the main looper's clock by 100 ms, so handler-posted polling runs, and
     * sleeps 10 ms of real time, so server and network threads can progress. After 600 rounds (60
     * s of looper time and at least 6 s of real time) it fails with "timed out".
     */
    private static void waitFor(BooleanSupplier check) throws InterruptedException {
        for (int i = 0; i < 600 && !check.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue("timed out", check.getAsBoolean());
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean requested(String path, int times) {
        // Counts logged GET requests for exactly this path: the space after the path keeps a
        // longer path, or one with a query, from counting.
        return backend.received.stream().filter(r -> r.startsWith("GET " + path + " ")).count() >= times;
    }

    @Test
    public void audioPlaysThenTheVideoButtonAndTheSettingsSwitchTheVideoStream() throws Exception {
        MainActivity activity = open();
        waitFor(() -> service.get().getPlayer().isPlaying());
        // Playing already implies the audio stream was fetched, so one request is enough.
        assertTrue(requested("/stream/audio", 1));
        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());

        activity.findViewById(R.id.buttonVideo).performClick();
        // The video button switches to the HD video stream, and the screen hides the audio frame
        // and shows the horizontal scroll.
        waitFor(() -> requested("/stream/video-hd", 1) && service.get().getPlayer().isPlaying());
        assertEquals(MediaType.VIDEO, activity.getMediaType());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.audioFrame).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.horizontalScroll).getVisibility());

        activity.findViewById(R.id.buttonInfo).performClick();
        Intent config = shadowOf(activity).getNextStartedActivity();
        // The video index is changed directly, then the result the config screen would return is
        // delivered. -1 is RESULT_OK, and the stored current media must become the SD stream that
        // matches index 1.
        new AppSettings(app).setVideoIndex(1);
        shadowOf(activity).receiveResult(config, -1, new Intent().putExtra("result", 23662));
        waitFor(() -> (backend.url() + "stream/video-sd").equals(
                app.getSharedPreferences(AppSettings.PREFERENCES, 0).getString("current_media", null)));

        activity.findViewById(R.id.logoView).performClick();
        // The logo click returns to audio, shown by a second audio request and the visible audio
        // frame.
        waitFor(() -> requested("/stream/audio", 2) && activity.findViewById(R.id.audioFrame).getVisibility() == View.VISIBLE);
        assertEquals(MediaType.AUDIO, activity.getMediaType());

        activity.findViewById(R.id.buttonVideo).performClick();
        // Video now comes back as SD, following the stored index, without a third audio request in
        // between.
        waitFor(() -> requested("/stream/video-sd", 2));
        assertFalse(requested("/stream/audio", 3));
        activity.findViewById(R.id.buttonAudio).performClick();
        waitFor(() -> requested("/stream/audio", 3));
        assertEquals(MediaType.AUDIO, activity.getMediaType());
    }

    /** The host's media session service keeps no queue under Robolectric: this keeps what the session is given. */
    @Implements(MediaSession.class)
    public static class QueueKeepingSession extends ShadowMediaSession {
        /**
         * The last queue passed to setQueue; it stays null until the session sets one.
         */
        List<MediaSession.QueueItem> queue;

        @Implementation
        protected void setQueue(List<MediaSession.QueueItem> queue) {
            this.queue = queue;
        }
    }

    @Test
    @Config(shadows = QueueKeepingSession.class)
    public void aMetadataChangeReachesTheScreenAndTheMediaSessionAndASongWithoutCoverShowsTheDefault() throws Exception {
        // With an empty programming list, the first texts expected are the live defaults.
        settings.put("programming", new JSONArray());
        MainActivity activity = open();
        waitFor(() -> text(activity, R.id.songText).equals("En vivo"));
        assertEquals("Radio Gartaza", text(activity, R.id.artistText));

        // The next poll of /metadata/9 returns this song, with an image served by the backend.
        backend.responses.put("/metadata/9", "{\"artist\":\"Nina Simone\",\"song\":\"Feeling Good\",\"image\":\""
                + backend.url() + "images/nina.png\"}");
        waitFor(() -> text(activity, R.id.songText).equals("Feeling Good"));
        assertEquals("Nina Simone", text(activity, R.id.artistText));
        ImageView artwork = activity.findViewById(R.id.artworkView);
        // The bitmap on screen must be the very object the service holds, not a separately decoded
        // copy.
        waitFor(() -> ExoplayerService.getArtworkBitmap(service.get()) != null
                && ((BitmapDrawable) artwork.getDrawable()).getBitmap() == ExoplayerService.getArtworkBitmap(service.get()));

        MediaSession session = (MediaSession) service.get().getMediaSession().getMediaSession();
        assertTrue(session.isActive());
        // Reads the queue captured by the shadow; its first item describes the current song, with
        // the artist as both description and extra.
        MediaDescription description = ((QueueKeepingSession) Shadow.extract(session)).queue.get(0).getDescription();
        assertEquals("Feeling Good", description.getTitle());
        assertEquals("Nina Simone", description.getDescription());
        assertEquals("Nina Simone", description.getExtras().getString("android.media.metadata.ARTIST"));
        assertEquals("Feeling Good", description.getExtras().getString("android.media.metadata.TITLE"));
        assertSame(ExoplayerService.getArtworkBitmap(service.get()), description.getIconBitmap());

        // A response with no image switches the artwork to the launcher icon resource.
        backend.responses.put("/metadata/9", "{\"artist\":\"Mercedes Sosa\",\"song\":\"Alfonsina y el mar\"}");
        waitFor(() -> text(activity, R.id.songText).equals("Alfonsina y el mar"));
        assertEquals(R.mipmap.ic_launcher, shadowOf(artwork.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aProgramAiringNowReachesTheListenerAndItsImageBecomesTheCover() throws Exception {
        JSONArray days = new JSONArray();
        // There is one entry for each day from 0 to 6, so a program matches whatever day the test
        // runs.
        for (int day = 0; day < 7; day++) {
            String program = new JSONObject().put("title", "Programa de prueba")
                    .put("image", backend.url() + "images/programa.png").toString();
            // Together the two cover the whole day: the second runs from 11:59 past midnight.
            days.put(new JSONObject().put("day", day).put("programs", new JSONArray()
                    .put(new JSONObject(program).put("start_time", "00:00").put("end_time", "12:00"))
                    .put(new JSONObject(program).put("start_time", "11:59").put("end_time", "00:00"))));
        }
        settings.put("programming", days);
        MainActivity activity = open();

        // Once the program on air is found, the companion's media data is set, and the service's
        // media data carries the program title.
        waitFor(() -> ExoplayerService.Companion.getCurrentMediaData() != null);
        assertEquals("Programa de prueba", service.get().getMediaData().getName());
        // The track the service resolves takes the program's image URL, and that image then
        // becomes the on-screen artwork.
        waitFor(() -> service.get().getTrack() != null
                && (backend.url() + "images/programa.png").equals(service.get().getTrack().getUrl()));
        ImageView artwork = activity.findViewById(R.id.artworkView);
        waitFor(() -> ExoplayerService.getArtworkBitmap(service.get()) != null
                && ((BitmapDrawable) artwork.getDrawable()).getBitmap() == ExoplayerService.getArtworkBitmap(service.get()));
    }

    @Test
    public void aFailedMetadataRequestGivesAnErrorResultAndThePlayerKeepsPlaying() throws Exception {
        backend.statuses.put("/metadata/", 500);
        // runBlocking runs the suspend repository call from Java: the lambda receives the
        // continuation and passes it as the suspend function's last parameter.
        Result<?> result = BuildersKt.<Result<?>>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new ReaderApiRepository(new ReaderApiDataSourceImpl(app)).getMetadata(continuation));
        assertEquals(Result.Status.ERROR, result.getStatus());
        assertEquals("Error no fue posible realizar la consulta", result.getMessage());

        MainActivity activity = open();
        // Three requests under the failing status show that polling continues after errors, while
        // playback goes on, no track is set and no error dialog appears.
        waitFor(() -> requested("/metadata/9", 3));
        assertTrue(service.get().getPlayer().isPlaying());
        assertEquals(null, service.get().getTrack());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        // With the status cleared, the next poll succeeds and the screen shows the live default.
        backend.statuses.remove("/metadata/");
        waitFor(() -> text(activity, R.id.songText).equals("En vivo"));
    }

    @Test
    public void theErrorDialogRestartsPlaybackAndItsExitClosesTheScreen() throws Exception {
        // A failing audio stream makes the activity show the error dialog, and the player stays
        // stopped.
        backend.statuses.put("/stream/audio", 500);
        MainActivity activity = open();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.dialog_error_message), shadowOf(dialog).getMessage().toString());
        assertFalse(service.get().getPlayer().isPlaying());

        backend.statuses.remove("/stream/audio");
        // The positive button retries with the stream working again, which makes a second audio
        // request and closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> service.get().getPlayer().isPlaying());
        assertTrue(requested("/stream/audio", 2));
        assertFalse(dialog.isShowing());
        // The error before it left the player's states observed: ready starts the metadata polling.
        waitFor(() -> requested("/metadata/9", 1));

        backend.statuses.put("/stream/audio", 500);
        // After a second failure, the wait compares against the old dialog, so it ends only when a
        // new dialog appears.
        activity.findViewById(R.id.logoView).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs whatever the negative button's click queued on the main looper before
        // isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
