/* Stand-in: ExoPlayer's ExtractorInput. */
package com.google.android.exoplayer2.extractor;

public interface ExtractorInput {
}
