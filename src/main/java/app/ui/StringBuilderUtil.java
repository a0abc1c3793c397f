/*
 * Creates a StringBuilder with initial capacity i, then appends the four strings in order.
 */
package app.ui;

public final class StringBuilderUtil {

    public static StringBuilder buildString(int i, String url, String separator1, String ip, String separator2) {
        return new StringBuilder(i).append(url).append(separator1).append(ip).append(separator2);
    }
}
