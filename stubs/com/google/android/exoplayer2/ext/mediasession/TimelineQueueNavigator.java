/* Stand-in: ExoPlayer's media-session TimelineQueueNavigator; the player holds one item. */
package com.google.android.exoplayer2.ext.mediasession;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Player;

import java.util.Collections;

public abstract class TimelineQueueNavigator {
    private final MediaSessionCompat mediaSession;

    public TimelineQueueNavigator(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }

    /** Publishes the session's queue: the player's item, described by getMediaDescription. */
    public void onTimelineChanged(Player player) {
        mediaSession.setQueue(Collections.singletonList(
                new MediaSessionCompat.QueueItem(getMediaDescription(player, 0), getActiveQueueItemId(player))));
    }

    public abstract long getActiveQueueItemId(Player player);

    public abstract MediaDescriptionCompat getMediaDescription(Player player, int windowIndex);
}
