/* Stand-in: ExoPlayer's WebvttExtractor (keeps its language and D_2); reads nothing (g reports end of input). */
package com.google.android.exoplayer2.source.hls;

import A2.j_2;
import A2.w_2;

import p3.D_2;

public class k_2 implements A2.i_2 {
    public final String language;
    public final D_2 d;

    public k_2(String language, D_2 d) {
        this.language = language;
        this.d = d;
    }

    @Override
    public int g(j_2 input, w_2 positionHolder) {
        return -1;
    }
}
