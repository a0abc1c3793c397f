/* Stand-in: ExoPlayer. A plain player that decodes nothing and makes no sound: prepare() asks for
 * the media URL over HTTP on a background thread, then reports on the main thread STATE_READY when
 * the URL answers 2xx, or onPlayerError when it does not. A later prepare() or release() drops the
 * answer of an earlier one. */
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExoPlayer implements Player {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private MediaItem mediaItem;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private int generation;

    public static final class Builder {
        public Builder(Context context) {
        }

        public ExoPlayer build() {
            return new ExoPlayer();
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    public void prepare() {
        int run = ++generation;
        String url = mediaItem.localConfiguration.uri.toString();
        setPlaybackState(STATE_BUFFERING);
        new Thread(() -> {
            PlaybackException error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                int status = connection.getResponseCode();
                connection.disconnect();
                if (status / 100 != 2) {
                    error = new PlaybackException("HTTP " + status + " for " + url, null, 2004);
                }
            } catch (IOException e) {
                error = new PlaybackException(e.getMessage(), e, 2001);
            }
            PlaybackException failure = error;
            main.post(() -> {
                if (run != generation) {
                    return;
                }
                if (failure == null) {
                    setPlaybackState(STATE_READY);
                    return;
                }
                // The drop to STATE_IDLE is not passed to onPlaybackStateChanged here, while
                // ExoPlayer reports that state change along with the error.
                playbackState = STATE_IDLE;
                for (Listener listener : listeners) {
                    listener.onPlayerError(failure);
                }
            });
        }).start();
    }

    public void release() {
        generation++;
        listeners.clear();
    }

    /**
     * Listeners are notified even when the state is unchanged, so a second prepare() reports
     * STATE_BUFFERING again; ExoPlayer reports only real changes.
     */
    private void setPlaybackState(int state) {
        playbackState = state;
        for (Listener listener : listeners) {
            listener.onPlaybackStateChanged(state);
        }
    }
}
