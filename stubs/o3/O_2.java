/* Stand-in: ExoPlayer's TransferListener. */
package o3;

public interface O_2 {
}
