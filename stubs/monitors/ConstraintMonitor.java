/* Stand-in: WorkManager's ConstraintController: the work that needs one constraint, and whether it holds now
 * (settable; no device reading). */
package monitors;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import model.WorkItem;
import tasks.BackgroundExecutor;

public abstract class ConstraintMonitor {
    private final List<String> workIds = new ArrayList<>();
    private boolean met = true;
    private Listener listener;

    public ConstraintMonitor(Context context, BackgroundExecutor executor) {
    }

    /** Whether item needs this monitor's constraint. */
    protected abstract boolean needs(WorkItem item);

    /** Sets whether the constraint holds now, and tells the listener about the tracked work. */
    public void setMet(boolean met) {
        this.met = met;
        update();
    }

    public boolean isConstrained(String workId) {
        return !met && workIds.contains(workId);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
        update();
    }

    /** Tracks the items of work that need this constraint, instead of the ones before. */
    public void replace(Iterable<WorkItem> work) {
        workIds.clear();
        for (WorkItem item : work) {
            if (needs(item)) {
                workIds.add(item.id());
            }
        }
        update();
    }

    public void reset() {
        workIds.clear();
    }

    private void update() {
        if (listener == null || workIds.isEmpty()) {
            return;
        }
        if (met) {
            listener.notifyEligible(new ArrayList<>(workIds));
        } else {
            listener.notifyConstrained(new ArrayList<>(workIds));
        }
    }

    public interface Listener {
        void notifyEligible(List<String> workIds);

        void notifyConstrained(List<String> workIds);
    }
}
