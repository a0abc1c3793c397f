/* Stand-in: ExoPlayer's DataSourceException (thrown by DataSource.open). */
package o3;

import java.io.IOException;

public class m_2 extends IOException {
}
