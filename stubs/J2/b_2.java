/* Stand-in: ExoPlayer's Ac3Extractor; reads nothing (g reports end of input). */
package J2;

import A2.j_2;
import A2.w_2;

public class b_2 implements A2.i_2 {
    public b_2() {
    }

    @Override
    public int g(j_2 input, w_2 positionHolder) {
        return -1;
    }
}
