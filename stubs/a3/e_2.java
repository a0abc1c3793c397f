/* Stand-in: ExoPlayer's HlsMediaChunkExtractor (the recreatable extractor). */
package a3;

public interface e_2 {
}
