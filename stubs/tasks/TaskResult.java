/* Stand-in: Play services' finished task handed to a continuation (only passed through). */
package tasks;

public class TaskResult {
}
