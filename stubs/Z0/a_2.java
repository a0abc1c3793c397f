/* Stand-in: Glide's DrawableCrossFadeFactory under its obfuscated name (crossfades are not drawn). */
package Z0;

public class a_2 {
}
