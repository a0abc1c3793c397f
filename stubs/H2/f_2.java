/* Stand-in: ExoPlayer's FragmentedMp4Extractor; reads nothing (g reports end of input). */
package H2;

import A2.j_2;
import A2.w_2;

public class f_2 implements A2.i_2 {
    public f_2() {
    }

    @Override
    public int g(j_2 input, w_2 positionHolder) {
        return -1;
    }
}
