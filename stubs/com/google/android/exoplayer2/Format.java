/* Stand-in: ExoPlayer's Format (only its language is read). */
package com.google.android.exoplayer2;

public class Format {
    public String language;
}
