/* Stand-in: a library continuation target; handleResult returns nothing here. */
package work;

import tasks.TaskResult;

public class WorkHandler {
    public static Object handleResult(WorkHandler handler, TaskResult result) {
        return null;
    }
}
