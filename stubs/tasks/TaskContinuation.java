/* Stand-in: Play services' task Continuation (onTaskComplete = then). */
package tasks;

public interface TaskContinuation {
    Object onTaskComplete(TaskResult result);
}
