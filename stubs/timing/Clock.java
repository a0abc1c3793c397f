/* Stand-in: a library clock, here only the holder of its time-mapping type. */
package timing;

public class Clock {
    public interface TimeMapper {
        long convertTime(long time);
    }
}
