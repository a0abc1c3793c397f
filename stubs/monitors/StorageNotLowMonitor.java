/* Stand-in: WorkManager's StorageNotLowController. */
package monitors;

import android.content.Context;

import model.WorkItem;
import tasks.BackgroundExecutor;

public class StorageNotLowMonitor extends ConstraintMonitor {
    public StorageNotLowMonitor(Context context, BackgroundExecutor executor) {
        // Both arguments are ignored; only setMet, not the device, sets the storage state.
        super(context, executor);
    }

    @Override
    protected boolean needs(WorkItem item) {
        return item.requiresStorageNotLow();
    }
}
