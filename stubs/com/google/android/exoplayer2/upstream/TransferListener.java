/* Stand-in: ExoPlayer's TransferListener. */
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
