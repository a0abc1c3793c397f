/* Stand-in: ExoPlayer's C (constants). */
package com.google.android.exoplayer2;

public final class C {
    /** A time or duration that is not set. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
}
