/* Stand-in: ExoPlayer's HlsMediaChunkExtractor. */
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Lacks init and isReusable, among others.
 */
public interface HlsMediaChunkExtractor {
    boolean read(ExtractorInput extractorInput) throws IOException;

    HlsMediaChunkExtractor recreate();
}
