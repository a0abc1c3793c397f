/* Stand-in: ExoPlayer's DataSpec (what to open; no member is read by the callers). */
package com.google.android.exoplayer2.upstream;

public class DataSpec {
}
