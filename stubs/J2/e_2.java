/* Stand-in: ExoPlayer's Ac4Extractor; reads nothing (g reports end of input). */
package J2;

import A2.j_2;
import A2.w_2;

public class e_2 implements A2.i_2 {
    public e_2() {
    }

    @Override
    public int g(j_2 input, w_2 positionHolder) {
        return -1;
    }
}
