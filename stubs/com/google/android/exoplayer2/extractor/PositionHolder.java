/* Stand-in: ExoPlayer's PositionHolder. */
package com.google.android.exoplayer2.extractor;

public class PositionHolder {
}
