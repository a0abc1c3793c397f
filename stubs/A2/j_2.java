/* Stand-in: ExoPlayer's ExtractorInput. */
package A2;

public interface j_2 {
}
