/* Stand-in: WorkManager's TaskExecutor (only passed through). */
package tasks;

public interface BackgroundExecutor {
}
