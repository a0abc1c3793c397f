/* Stand-in: WorkManager's NetworkMeteredController. */
package monitors;

import android.content.Context;

import model.WorkItem;
import tasks.BackgroundExecutor;

public class NetworkMeteredMonitor extends ConstraintMonitor {
    public NetworkMeteredMonitor(Context context, BackgroundExecutor executor) {
        // Both arguments are ignored; only setMet, not the device, sets the metered state.
        super(context, executor);
    }

    @Override
    protected boolean needs(WorkItem item) {
        return item.network() == WorkItem.Network.METERED;
    }
}
