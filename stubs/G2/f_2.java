/* Stand-in: ExoPlayer's Mp3Extractor; reads nothing (g reports end of input). */
package G2;

import A2.j_2;
import A2.w_2;

public class f_2 implements A2.i_2 {
    public f_2(int flags, long firstSampleTimestampUs) {
    }

    @Override
    public int g(j_2 input, w_2 positionHolder) {
        return -1;
    }
}
