/* Stand-in: WorkManager's NetworkConnectedController. */
package monitors;

import android.content.Context;

import model.WorkItem;
import tasks.BackgroundExecutor;

public class NetworkConnectedMonitor extends ConstraintMonitor {
    public NetworkConnectedMonitor(Context context, BackgroundExecutor executor) {
        // Both arguments are ignored; only setMet, not the device, sets the connection state.
        super(context, executor);
    }

    @Override
    protected boolean needs(WorkItem item) {
        return item.network() == WorkItem.Network.CONNECTED;
    }
}
