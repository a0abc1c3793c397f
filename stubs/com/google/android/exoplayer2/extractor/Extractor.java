/* Stand-in: ExoPlayer's Extractor. */
package com.google.android.exoplayer2.extractor;

import java.io.IOException;

/**
 * Lacks sniff, init, seek and release.
 */
public interface Extractor {
    int RESULT_CONTINUE = 0;
    int RESULT_END_OF_INPUT = -1;

    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;
}
