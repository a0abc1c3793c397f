/*
 * Application entry point that turns on Crashlytics collection at startup, then writes a Base64
 * SHA digest of each signing certificate of a named package to the debug log.
 */
package com.gartaza.radio2;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public final class MainApplication extends Application
{
    @Override
    public void onCreate() {
        super.onCreate();
        final FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        // If the Crashlytics component is not registered, this throws NullPointerException with
        // this message, and startup fails before the hash logging runs.
        Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
        crashlytics.setCrashlyticsCollectionEnabled(true);
        try {
            // The flag requests signing info, which fills the signatures array read below.
            final PackageInfo packageInfo = this.getPackageManager().getPackageInfo("eldestape.radio", 64);
            Intrinsics.checkNotNullExpressionValue(packageInfo, "packageManager.getPackag\u2026_SIGNATURES\n            )");
            final Signature[] signatures = packageInfo.signatures;
            Intrinsics.checkNotNullExpressionValue(signatures, "info.signatures");
            // Logs the hash of each signing certificate of the package
            for (final Signature signature : signatures) {
                final MessageDigest instance = MessageDigest.getInstance("SHA");
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance(\"SHA\")");
                instance.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(instance.digest(), 0));
            }
        }
        catch (PackageManager.NameNotFoundException ex) {}
        catch (NoSuchAlgorithmException ex2) {}
    }
}
