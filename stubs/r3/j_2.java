/* Stand-in: ExoPlayer's spherical GL view; its posted lambda a does nothing here. */
package r3;

import android.graphics.SurfaceTexture;

public class j_2 {
    public static void a(j_2 target, SurfaceTexture surfaceTexture) {
    }
}
