/* Stand-in: ExoPlayer's PositionHolder. */
package A2;

public class w_2 {
}
