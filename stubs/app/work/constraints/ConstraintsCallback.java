/* Stand-in: WorkManager's WorkConstraintsCallback. */
package app.work.constraints;

import java.util.List;

public interface ConstraintsCallback {
    void onConstraintsMet(List<String> workIds);

    void onConstraintsNotMet(List<String> workIds);
}
