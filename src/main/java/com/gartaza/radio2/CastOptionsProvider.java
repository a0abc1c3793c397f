/*
 * Supplies Cast framework options: only a receiver application id is set, and no extra session
 * providers are built.
 */
package com.gartaza.radio2;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CastOptionsProvider implements OptionsProvider {
    @Override
    public List<SessionProvider> getAdditionalSessionProviders(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returns null instead of a list; only a null context is rejected, by the check above.
        return null;
    }

    @Override
    public CastOptions getCastOptions(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final CastOptions.Builder builder = new CastOptions.Builder();
        // The receiver id is the only option set on the builder, so every other option keeps the
        // builder default.
        builder.setReceiverApplicationId("YOUR_RECEIVER_APP_ID");
        final CastOptions castOptions = builder.build();
        Intrinsics.checkNotNullExpressionValue(castOptions, "Builder()\n            .s\u2026ast)\n            .build()");
        return castOptions;
    }
}
