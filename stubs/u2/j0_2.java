/* Stand-in: ExoPlayer's ParserException (thrown by DataSource.open). */
package u2;

import java.io.IOException;

public class j0_2 extends IOException {
}
