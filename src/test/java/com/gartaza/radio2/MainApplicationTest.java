/*
 * Checks under Robolectric that the application starts with Crashlytics collection enabled, and
 * that running onCreate again with a signed package installed logs, under the tag "KeyHash:", the
 * Base64 of that signature's SHA-1 digest.
 */
package com.gartaza.radio2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Base64;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    @Test
    public void startsWithCrashCollectionEnabledAndLogsTheKeyHashes() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertTrue(FirebaseApp.getInstance().get(FirebaseCrashlytics.class).isCrashlyticsCollectionEnabled());

        PackageInfo info = new PackageInfo();
        info.packageName = "eldestape.radio";
        info.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
        // The assertion reads the first log under the tag, so it holds only if the startup
        // onCreate logged nothing there before this package was installed.
        shadowOf(app.getPackageManager()).installPackage(info);
        app.onCreate();

        // Flag 0 is Base64.DEFAULT, so the expected string ends in a line break, just as a hash
        // encoded with the same flag would.
        String sha1 = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(new byte[] {1, 2, 3}), 0);
        assertEquals(sha1, ShadowLog.getLogsForTag("KeyHash:").get(0).msg);
    }
}
