/*
 * Runs one media extractor over HLS chunk input and can rebuild itself with a fresh extractor.
 * read advances the wrapped extractor by one step and reports whether it asked to continue.
 * recreate makes a new wrapper around a new extractor of the same class, passing on this wrapper's
 * format and adjuster objects.
 */
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.io.IOException;

/**
 * Holds one extractor with its master playlist format and timestamp adjuster.
 */
public final class BundledHlsMediaChunkExtractor implements HlsMediaChunkExtractor {
    /**
     * Package-private and final, so a different extractor means a new wrapper, which is what
     * recreate builds.
     */
    final Extractor extractor;
    /**
     * read hands this holder to the extractor but never reads a position back from it.
     */
    private static final PositionHolder POSITION_HOLDER = new PositionHolder();

    private final Format masterPlaylistFormat;
    /**
     * The same adjuster object passes to every wrapper that recreate builds from this one.
     */
    private final TimestampAdjuster timestampAdjuster;


    /**
     * Any extractor class outside the branches below also ends in IllegalStateException, the same
     * exception the checkState above throws.
     */
    public HlsMediaChunkExtractor recreate() {
        // TsExtractor and FragmentedMp4Extractor are excluded up front; no branch below rebuilds them.
        Assertions.checkState(!(extractor instanceof TsExtractor || extractor instanceof FragmentedMp4Extractor));
        Extractor newExtractorInstance;
        // Builds a fresh instance of the same extractor class, reusing masterPlaylistFormat and
        // timestampAdjuster. Only WebvttExtractor takes the format's language and the adjuster;
        // the others use fixed arguments.
        if (extractor instanceof WebvttExtractor) {
            newExtractorInstance = new WebvttExtractor(masterPlaylistFormat.language, timestampAdjuster);
        } else if (extractor instanceof AdtsExtractor) {
            newExtractorInstance = new AdtsExtractor(0);
        } else {
            if (extractor instanceof Ac3Extractor) {
                newExtractorInstance = new Ac3Extractor();
            } else if (extractor instanceof Ac4Extractor) {
                newExtractorInstance = new Ac4Extractor();
            } else if (extractor instanceof Mp3Extractor) {
                newExtractorInstance = new Mp3Extractor(0, C.TIME_UNSET);
            } else {
                throw new IllegalStateException(
                        "Unexpected extractor type for recreation: " + extractor.getClass().getSimpleName());
            }
        }
        // The old wrapper and its extractor are left untouched and are not released here.
        return new BundledHlsMediaChunkExtractor(newExtractorInstance, this.masterPlaylistFormat, this.timestampAdjuster);
    }

    public BundledHlsMediaChunkExtractor(Extractor extractor, Format masterPlaylistFormat, TimestampAdjuster timestampAdjuster) {
        this.extractor = extractor;
        this.masterPlaylistFormat = masterPlaylistFormat;
        this.timestampAdjuster = timestampAdjuster;
    }

    /**
     * Gives true only for RESULT_CONTINUE; end of input, a seek request or any other result gives
     * false.
     */
    public boolean read(ExtractorInput input) throws IOException {
        // POSITION_HOLDER is one static PositionHolder shared by every instance.
        return extractor.read(input, POSITION_HOLDER) == Extractor.RESULT_CONTINUE;
    }
}
