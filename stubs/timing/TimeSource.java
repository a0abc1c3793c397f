/* Stand-in: a library time source (mapTime maps a time to its own). */
package timing;

public interface TimeSource {
    long mapTime(long time);
}
