/* Stand-in: ExoPlayer's DataSourceInputStream (a = open); reads through the upstream source. */
package o3;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class n_2 extends InputStream {
    private final l_2 source;
    private final o_2 dataSpec;
    private boolean opened;

    public n_2(l_2 source, o_2 dataSpec) {
        this.source = source;
        this.dataSpec = dataSpec;
    }

    /** Opens the upstream source once; reading opens it too if this was not called. */
    public void a() throws UnsupportedEncodingException, m_2, u2.j0_2 {
        if (!opened) {
            source.m(dataSpec);
            opened = true;
        }
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        int count = read(one, 0, 1);
        return count == -1 ? -1 : one[0] & 0xFF;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        a();
        return source.read(buffer, offset, length);
    }
}
