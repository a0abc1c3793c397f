/* Stand-in: the ExoPlayer holder that HLS's bundled extractor keeps (s = the track language). */
package u2;

public class T_2 {
    public String s;
}
