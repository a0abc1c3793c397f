/* Stand-in: ExoPlayer's Ac4Extractor; reads nothing (read reports end of input). */
package com.google.android.exoplayer2.extractor.ts;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.PositionHolder;

public class Ac4Extractor implements Extractor {
    public Ac4Extractor() {
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) {
        return RESULT_END_OF_INPUT;
    }
}
