/* Stand-in: an ExoPlayer data source class, here only the holder of its nested exception a_2. */
package o3;

import java.io.IOException;

public class J_2 {
    public static class a_2 extends IOException {
    }
}
