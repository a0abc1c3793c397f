/* Stand-in: ExoPlayer's AdtsExtractor; reads nothing (g reports end of input). */
package J2;

import A2.j_2;
import A2.w_2;

public class h_2 implements A2.i_2 {
    public h_2(int flags) {
    }

    @Override
    public int g(j_2 input, w_2 positionHolder) {
        return -1;
    }
}
