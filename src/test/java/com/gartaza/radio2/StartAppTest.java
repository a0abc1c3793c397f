/*
 * Runs SplashActivity against a local BackendServer, or against a port with nothing listening, and
 * checks two paths. Either the splash stores the downloaded settings and starts MainActivity, or
 * it shows the error dialog and reaches MainActivity after a retry. The base URL reaches the app
 * through the radio.base_url property, which teardown clears together with the backend. The static
 * helpers await and nextStarted poll the main looper and are also used by TriviaTest.
 */
package com.gartaza.radio2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import app.ui2.AppSettings;

import backend.BackendServer;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as a user does: the backend replacement runs, SplashActivity downloads the
 * settings and opens MainActivity, whose screen is written to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {
    private BackendServer backend;

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
        System.clearProperty("radio.base_url");
    }

    /**
     * Idles the main looper, then returns the first non-null value of check, sleeping 10 ms
     * between rounds so server and network threads can run. It fails after 500 rounds (about 5 s).
     * Conditions are passed as true or null, since any non-null value ends the wait.
     */
    static <T> T await(Supplier<T> check) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = check.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    static Intent nextStarted(Activity activity) throws InterruptedException {
        // getNextStartedActivity removes the intent it returns, so a later call yields the next
        // started activity, or null.
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void splashStoresTheSettingsAndOpensTheMainScreen() throws Exception {
        backend = new BackendServer(0);
        System.setProperty("radio.base_url", backend.url());

        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent next = nextStarted(splash);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The radio name in the stored settings shows that the downloaded settings were saved.
        assertEquals("Radio Gartaza", new AppSettings(splash).config().section("radio").get("name"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View screen = main.getWindow().getDecorView();
        // The qualifiers give a 360x640 dp screen at xhdpi, so the decor view measures 720x1280
        // px. The native graphics mode makes draw produce real pixels for the PNG.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target directory must already exist relative to the working directory, or
        // FileOutputStream throws.
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void aFailedDownloadShowsTheErrorAndTheRetryReachesTheMainScreen() throws Exception {
        int port;
        // Binding port 0 and closing the socket at once yields a port with nothing listening, so
        // the splash's first download fails to connect.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty("radio.base_url", "http://localhost:" + port + "/");

        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        AlertDialog dialog = await(ShadowAlertDialog::getLatestAlertDialog);

        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(R.string.dialog_error_message), shadowOf(dialog).getMessage().toString());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // The server starts on the port the app already uses, so the retry reaches it with no
        // change of URL.
        backend = new BackendServer(port);
        splash.findViewById(R.id.retryButton).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
