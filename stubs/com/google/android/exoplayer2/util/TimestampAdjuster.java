/* Stand-in: ExoPlayer's TimestampAdjuster (only passed through). */
package com.google.android.exoplayer2.util;

public class TimestampAdjuster {
}
