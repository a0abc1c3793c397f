/* Stand-in: a library job runner, here only the holder of its job type. */
package jobs;

public class JobRunner {
    public interface Job {
    }
}
