/* Stand-in: ExoPlayer's DataSource. */
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface DataSource {
    void addTransferListener(TransferListener transferListener);

    /** Opens the source for dataSpec; returns its length, or -1 if unknown. */
    long open(DataSpec dataSpec) throws IOException;

    /** Reads up to max bytes into buffer at offset; -1 at the end of the input. */
    int read(byte[] buffer, int offset, int max) throws IOException;

    void close() throws IOException;

    Map<String, List<String>> getResponseHeaders();

    Uri getUri();
}
