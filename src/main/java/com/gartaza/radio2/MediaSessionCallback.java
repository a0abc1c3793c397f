/*
 * Queue navigator for the player's media session that describes the current item from the
 * service's description adapter and artwork. Every window gets the same description, since
 * windowIndex is not read, and the active queue item id is always 0.
 */
package com.gartaza.radio2;

import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class MediaSessionCallback extends TimelineQueueNavigator
{
    final ExoplayerService service;

    @Override
    public long getActiveQueueItemId(final Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        return 0L;
    }
    
    @Override
    public MediaDescriptionCompat getMediaDescription(final Player player, final int windowIndex) {
        Intrinsics.checkNotNullParameter(player, "player");
        final Bundle bundle = new Bundle();
        // toString throws NullPointerException if a(player) returns null, while the TITLE extra
        // uses String.valueOf, which turns null into the text null.
        bundle.putString("android.media.metadata.ARTIST", ExoplayerService.getDescriptionAdapter(this.service).a(player).toString());
        bundle.putString("android.media.metadata.TITLE", String.valueOf(ExoplayerService.getDescriptionAdapter(this.service).e(player)));
        final MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder();
        // The adapter is looked up again for each field, so the title and description come from
        // separate calls rather than from the strings stored in the bundle.
        builder.setTitle(ExoplayerService.getDescriptionAdapter(this.service).e(player));
        builder.setDescription(ExoplayerService.getDescriptionAdapter(this.service).a(player));
        builder.setIconBitmap(com.gartaza.radio2.ExoplayerService.getArtworkBitmap(this.service));
        builder.setExtras(bundle);
        final MediaDescriptionCompat build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder()\n              \u2026                 .build()");
        return build;
    }
    
    MediaSessionCallback(final com.gartaza.radio2.ExoplayerService service, final MediaSessionCompat mediaSessionCompat) {
        super(mediaSessionCompat);
        this.service = service;
    }
}
