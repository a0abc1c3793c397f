/* Stand-in: an ExoPlayer data source's I/O exception (thrown by DataSource.close). */
package o3;

import java.io.IOException;

public class B_2 extends IOException {
}
