/* Stand-in: Glide's RequestOptions (k0 = bitmapTransform, l0 = a preset transform; not applied). */
package R0;

public class i_2 extends a_2<i_2> {
    public static i_2 k0(z0.d_2<?> transformation) {
        return new i_2();
    }

    public static i_2 l0() {
        return new i_2();
    }
}
