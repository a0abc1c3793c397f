package com.google.android.exoplayer2.source.hls;

import A2.w_2;

import J2.H_2;

import java.io.IOException;

import p3.D_2;

import u2.T_2;

/**
 * Holds one extractor a with its timestamp adjuster b and payload factory c.
 */
public final class b_2 implements a3.e_2 {
    final A2.i_2 a;
    private static final w_2 d = new w_2();

    private final T_2 b;
    private final D_2 c;


    public a3.e_2 b() {
        // H_2 and H2.f_2 extractors are excluded up front; no branch below rebuilds them.
        p3.a_2.d(!(a instanceof H_2 || a instanceof H2.f_2));
        A2.i_2 newExtractorInstance;
        // Builds a fresh instance of the same extractor class, reusing b and c. Only k_2 takes b.s
        // and c; the others use fixed arguments.
        if (a instanceof k_2) {
            newExtractorInstance = new k_2(b.s, c);
        } else if (a instanceof J2.h_2) {
            newExtractorInstance = new J2.h_2(0);
        } else {
            if (a instanceof J2.b_2) {
                newExtractorInstance = new J2.b_2();
            } else if (a instanceof J2.e_2) {
                newExtractorInstance = new J2.e_2();
            } else if (a instanceof G2.f_2) {
                newExtractorInstance = new G2.f_2(0, -9223372036854775807L);
            } else {
                // Any other extractor class throws, naming the class.
                throw new IllegalStateException(
                        "Unexpected extractor type for recreation: " + a.getClass().getSimpleName());
            }
        }
        return new b_2(newExtractorInstance, this.b, this.c);
    }

    public b_2(A2.i_2 extractor, T_2 timestampAdjuster, D_2 payloadFactory) {
        this.a = extractor;
        this.b = timestampAdjuster;
        this.c = payloadFactory;
    }

    public boolean a(A2.j_2 input) throws IOException {
        // d is one static w_2 shared by every b_2 instance.
        return a.g(input, d) == 0;
    }
}
