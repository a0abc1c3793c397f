/* Stand-in: ExoPlayer's Mp3Extractor; reads nothing (read reports end of input). */
package com.google.android.exoplayer2.extractor.mp3;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.PositionHolder;

public class Mp3Extractor implements Extractor {
    /**
     * Both arguments are ignored.
     */
    public Mp3Extractor(int flags, long forcedFirstSampleTimestampUs) {
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) {
        return RESULT_END_OF_INPUT;
    }
}
