/* Stand-in: the ExoPlayer value HLS's bundled extractor passes to the WebVTT extractor. */
package p3;

public class D_2 {
}
