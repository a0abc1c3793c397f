/* Stand-in: ExoPlayer's DataSpec (what to open; no member is read by the callers). */
package o3;

public class o_2 {
}
