/* Stand-in: ExoPlayer's media-session TimelineQueueNavigator. */
package com.google.android.exoplayer2.ext.mediasession;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Player;

public abstract class TimelineQueueNavigator {
    public TimelineQueueNavigator(MediaSessionCompat mediaSession) {
    }

    public abstract long getActiveQueueItemId(Player player);

    public abstract MediaDescriptionCompat getMediaDescription(Player player, int windowIndex);
}
