/*
 * Tests how PushService turns a data message into a notification and handles a new token. The
 * receive helper fills "title" and "detail", adds the test's own pairs, calls onMessageReceived
 * and reads notification 32145 back from the NotificationManager shadow. It also checks the fields
 * every message shares: channel "channel2", the title from "title" and the text from "detail".
 * Each test then checks the style and the tap intent: a non-empty "link" opens that address,
 * otherwise MainActivity opens.
 */
package com.gartaza.radio2.features.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.gartaza.radio2.MainActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets a freshly set up service.
     */
    private final PushService service = Robolectric.setupService(PushService.class);

    /** Receives a message (its text is the "detail" value, not the payload's first) and returns what was posted. */
    private Notification receive(String... keysAndValues) {
        // Insertion order keeps "title" and "detail" first and the test's pairs after them; a test
        // pair with the same key replaces the default.
        Map<String, String> data = new LinkedHashMap<>();
        data.put("title", "Ahora al aire");
        data.put("detail", "Entrevista en vivo");
        // Arguments come in key, value pairs; an odd count fails on keysAndValues[i + 1].
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // All messages are looked up under the one id 32145, so a later message would replace an
        // earlier one.
        Notification notification = shadowOf(manager).getNotification(32145);
        assertEquals("channel2", notification.getChannelId());
        assertEquals("Ahora al aire", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Entrevista en vivo", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        return notification;
    }

    private static String style(Notification notification) {
        // The style is recorded as the class name of the Notification style applied.
        return notification.extras.getString(Notification.EXTRA_TEMPLATE);
    }

    @Test
    public void messageWithALinkOpensTheLink() {
        Notification notification = receive("link", "https://example.com/nota");
        assertEquals(Notification.BigTextStyle.class.getName(), style(notification));
        // The saved intent is the one the PendingIntent was built from, which is what a tap
        // launches.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://example.com/nota", tap.getDataString());
    }

    @Test
    public void messageWithoutALinkOpensTheApp() {
        // An empty link counts as no link.
        Notification notification = receive("link", "");
        assertEquals(Notification.BigTextStyle.class.getName(), style(notification));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // Exact equality: the tap intent carries these two flags and no others, so opening
        // MainActivity clears the task first.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, tap.getFlags());
        assertNull(tap.getData());
    }

    @Test
    public void messageWithAnImageShowsTheBigPicture() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 6 by 4 PNG, so the width asserted below proves the downloaded bytes were decoded.
        Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free loopback port, which the URL then reads back from
        // getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/foto.png", exchange -> {
            // The content length is the exact PNG size, so the client reads a complete body.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            Notification notification = receive("image", "http://localhost:" + server.getAddress().getPort() + "/foto.png");
            assertEquals(Notification.BigPictureStyle.class.getName(), style(notification));
            Bitmap picture = notification.extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap.class);
            assertEquals(6, picture.getWidth());
            // With an image but no link, a tap still opens MainActivity.
            assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void newTokenSubscribesToTopic9() {
        service.onNewToken("token-1");
        // The token value plays no part; the check is that topic "9" is the only subscription.
        assertEquals(Collections.singletonList("9"), FirebaseMessaging.getInstance().getTopics());
    }
}
