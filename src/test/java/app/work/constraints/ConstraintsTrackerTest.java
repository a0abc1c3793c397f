/*
 * Drives a ConstraintsTracker through its callback and its private monitor array. Work is handed
 * in with replaceWork, and single monitors are then flipped by hand. The recorded callback strings
 * show which ids each change releases or blocks. The callback appends to a shared log, which each
 * test step clears before it checks the next batch.
 */
package app.work.constraints;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import model.WorkItem;
import model.WorkItem.Network;
import monitors.ConstraintMonitor;

@RunWith(RobolectricTestRunner.class)
public class ConstraintsTrackerTest {
    /**
     * Callback log in arrival order; the assertions compare whole lists, so both order and
     * duplicates matter.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Built with the Robolectric application context and null as its second argument; the callback
     * turns every report into one log string.
     */
    private final ConstraintsTracker tracker = new ConstraintsTracker(RuntimeEnvironment.getApplication(), null,
            new ConstraintsCallback() {
                public void onConstraintsMet(List<String> ids) {
                    calls.add("met " + ids);
                }

                public void onConstraintsNotMet(List<String> ids) {
                    calls.add("not met " + ids);
                }
            });

    /**
     * Reads the tracker's private controllers array by reflection so a monitor's state can be set
     * without a real system signal; renaming that field breaks this lookup at run time, not at
     * compile time.
     */
    private ConstraintMonitor[] monitors() throws Exception {
        Field field = ConstraintsTracker.class.getDeclaredField("controllers");
        field.setAccessible(true);
        return (ConstraintMonitor[]) field.get(tracker);
    }

    @Test
    public void replaceWorkReachesEveryMonitorAndOnlyUnconstrainedWorkIsMet() throws Exception {
        List<WorkItem> work = Arrays.asList(
                new WorkItem("charge", true, false, false, Network.CONNECTED),
                new WorkItem("battery", false, true, false, Network.NOT_REQUIRED),
                new WorkItem("storage", false, false, true, Network.CONNECTED),
                new WorkItem("unmetered", false, false, false, Network.UNMETERED),
                new WorkItem("roaming", false, false, false, Network.NOT_ROAMING),
                new WorkItem("metered", false, false, false, Network.METERED));
        // Callbacks from this first pass are discarded; only the second replaceWork with the same
        // list is checked.
        tracker.replaceWork(work);
        calls.clear();
        tracker.replaceWork(work); // monitors stay quiet until all hold the new work
        // One entry per monitor in array order: index 0 names only charge, and index 3 names both
        // items that need Network.CONNECTED, which the setMet calls below confirm.
        assertEquals(Arrays.asList("met [charge]", "met [battery]", "met [storage]", "met [charge, storage]",
                "met [unmetered]", "met [roaming]", "met [metered]"), calls);

        ConstraintMonitor[] monitors = monitors();
        calls.clear();
        monitors[0].setMet(false); // not charging
        monitors[3].setMet(false); // network lost
        monitors[3].setMet(true);  // network back: "charge" still waits for charging
        // Restoring monitor 3 reports only storage, because monitor 0 still holds charge back: an
        // id is reported met only once no monitor tracking it is unmet.
        assertEquals(Arrays.asList("not met [charge]", "not met [charge, storage]", "met [storage]"), calls);
        assertFalse(tracker.isWorkUnconstrained("charge"));

        // After reset the tracker no longer treats charge as blocked, even though monitor 0 was
        // left unmet.
        tracker.reset();
        assertTrue(tracker.isWorkUnconstrained("charge"));
    }
}
