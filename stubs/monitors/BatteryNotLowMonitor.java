/* Stand-in: WorkManager's BatteryNotLowController. */
package monitors;

import android.content.Context;

import model.WorkItem;
import tasks.BackgroundExecutor;

public class BatteryNotLowMonitor extends ConstraintMonitor {
    public BatteryNotLowMonitor(Context context, BackgroundExecutor executor) {
        // Both arguments are ignored; only setMet, not the device, sets the battery state.
        super(context, executor);
    }

    @Override
    protected boolean needs(WorkItem item) {
        return item.requiresBatteryNotLow();
    }
}
