/* Stand-in: WorkManager's NetworkNotRoamingController. */
package monitors;

import android.content.Context;

import model.WorkItem;
import tasks.BackgroundExecutor;

public class NetworkNotRoamingMonitor extends ConstraintMonitor {
    public NetworkNotRoamingMonitor(Context context, BackgroundExecutor executor) {
        // Both arguments are ignored; only setMet, not the device, sets the roaming state.
        super(context, executor);
    }

    @Override
    protected boolean needs(WorkItem item) {
        return item.network() == WorkItem.Network.NOT_ROAMING;
    }
}
