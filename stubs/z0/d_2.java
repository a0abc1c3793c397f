/* Stand-in: Glide's MultiTransformation, also the type of the other transformations (not applied). */
package z0;

public class d_2<T> {
    @SafeVarargs
    public d_2(d_2<T>... transformations) {
    }
}
