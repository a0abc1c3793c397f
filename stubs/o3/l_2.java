/* Stand-in: ExoPlayer's DataSource (h = addTransferListener, m = open, e = getResponseHeaders, j = getUri). */
package o3;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

public interface l_2 {
    void h(O_2 transferListener);

    /** Opens the source for dataSpec; returns its length, or -1 if unknown. */
    long m(o_2 dataSpec) throws UnsupportedEncodingException, m_2, u2.j0_2;

    /** Reads up to max bytes into buffer at offset; -1 at the end of the input. */
    int read(byte[] buffer, int offset, int max) throws IOException;

    void close() throws B_2, J_2.a_2, c_2.a_2, h_2.b_2, y_2.b_2;

    Map<String, List<String>> e();

    Uri j();
}
