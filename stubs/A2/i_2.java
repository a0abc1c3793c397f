/* Stand-in: ExoPlayer's Extractor (g = read; 0 = continue, -1 = end of input). */
package A2;

import java.io.IOException;

public interface i_2 {
    int g(j_2 input, w_2 positionHolder) throws IOException;
}
