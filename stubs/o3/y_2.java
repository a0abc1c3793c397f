/* Stand-in: an ExoPlayer data source class, here only the holder of its nested exception b_2. */
package o3;

import java.io.IOException;

public class y_2 {
    public static class b_2 extends IOException {
    }
}
