/* Stand-in: a library media source holder (only passed through). */
package media;

public class SourceHolder {
}
