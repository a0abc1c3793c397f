/* Stand-in: ExoPlayer's FragmentedMp4Extractor; reads nothing (read reports end of input). */
package com.google.android.exoplayer2.extractor.mp4;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.PositionHolder;

public class FragmentedMp4Extractor implements Extractor {
    public FragmentedMp4Extractor() {
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) {
        // ExoPlayer's own FragmentedMp4Extractor parses the fragmented MP4 stream here and emits
        // its samples.
        return RESULT_END_OF_INPUT;
    }
}
