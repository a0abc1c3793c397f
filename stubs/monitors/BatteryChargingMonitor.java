/* Stand-in: WorkManager's BatteryChargingController. */
package monitors;

import android.content.Context;

import model.WorkItem;
import tasks.BackgroundExecutor;

public class BatteryChargingMonitor extends ConstraintMonitor {
    public BatteryChargingMonitor(Context context, BackgroundExecutor executor) {
        // Both arguments are ignored; only setMet, not the device, sets the charging state.
        super(context, executor);
    }

    @Override
    protected boolean needs(WorkItem item) {
        return item.requiresCharging();
    }
}
