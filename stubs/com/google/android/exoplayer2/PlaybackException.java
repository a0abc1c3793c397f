/* Stand-in: ExoPlayer's PlaybackException. */
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {
    /**
     * The error code is dropped; ExoPlayer keeps it as errorCode.
     */
    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
    }
}
