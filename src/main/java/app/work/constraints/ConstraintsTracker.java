/*
 * Decides whether background work items may run, based on device state such as battery, storage
 * and network. Seven constraint monitors are built on the application context, and each can report
 * a work id as constrained. replaceWork hands the current work set to every monitor, which can
 * then notify this tracker. The tracker reports ids that pass every monitor through
 * onConstraintsMet and forwards others through onConstraintsNotMet. All public methods hold one
 * lock, so monitor updates and checks do not interleave.
 */
package app.work.constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import logging.WorkLogger;

import model.WorkItem;

import monitors.BatteryChargingMonitor;
import monitors.BatteryNotLowMonitor;
import monitors.ConstraintMonitor;
import monitors.NetworkConnectedMonitor;
import monitors.NetworkMeteredMonitor;
import monitors.NetworkNotRoamingMonitor;
import monitors.NetworkUnmeteredMonitor;
import monitors.StorageNotLowMonitor;

import tasks.BackgroundExecutor;

public class ConstraintsTracker implements ConstraintMonitor.Listener {

    private static final String TAG = WorkLogger.tag("WorkConstraintsTracker");

    /**
     * Guards the monitors and callback calls; Java monitors are reentrant, so notifyEligible can
     * call isWorkUnconstrained while holding it.
     */
    private final Object lock;
    private final ConstraintsCallback callback;
    private final ConstraintMonitor[] controllers;

    public ConstraintsTracker(Context context, BackgroundExecutor executor, ConstraintsCallback callback) {
        // The application context is kept instead of the caller's, so the monitors do not hold on
        // to an activity or similar short-lived context.
        context = context.getApplicationContext();
        this.callback = callback;
        this.controllers = new ConstraintMonitor[] {
                new BatteryChargingMonitor(context, executor),
                new BatteryNotLowMonitor(context, executor),
                new StorageNotLowMonitor(context, executor),
                new NetworkConnectedMonitor(context, executor),
                new NetworkUnmeteredMonitor(context, executor),
                new NetworkNotRoamingMonitor(context, executor),
                new NetworkMeteredMonitor(context, executor)
        };
        lock = new Object();
    }

    /**
     * Returns false as soon as any monitor, checked in array order, reports the id as constrained,
     * and logs that monitor's class name. Returns true only when none does.
     */
    public boolean isWorkUnconstrained(String workSpecId) {
        synchronized (lock) {
            for (ConstraintMonitor controller : controllers) {
                if (controller.isConstrained(workSpecId)) {
                    WorkLogger.get().log(TAG,
                            String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Ids that fail any monitor are left out without a separate notice. An empty input still calls
     * the callback, with an empty list.
     */
    public void notifyEligible(List<String> workSpecs) {
        synchronized (lock) {
            List<String> eligible = new ArrayList<>();

            for (String id : workSpecs) {
                if (isWorkUnconstrained(id)) {
                    WorkLogger.get().log(TAG, String.format("Constraints met for %s", id));
                    eligible.add(id);
                }
            }

            // A null callback is allowed; checks and logging still happen.
            if (callback != null) {
                callback.onConstraintsMet(eligible);
            }
        }
    }

    /**
     * Forwards the list as given, without checking it against the monitors.
     */
    public void notifyConstrained(List<String> workSpecs) {
        synchronized (lock) {
            if (callback != null) {
                callback.onConstraintsNotMet(workSpecs);
            }
        }
    }

    /**
     * Listeners are detached from all monitors before any replace and reattached only after all
     * are done. Changes during the update therefore do not reach this tracker while some monitors
     * still hold the old work set.
     */
    public void replaceWork(Iterable<WorkItem> work) {
        synchronized (lock) {
            for (ConstraintMonitor controller : controllers) {
                controller.setListener(null);
            }

            for (ConstraintMonitor controller : controllers) {
                controller.replace(work);
            }

            for (ConstraintMonitor controller : controllers) {
                controller.setListener(this);
            }
        }
    }

    /**
     * Calls reset on each monitor; listeners are not detached here.
     */
    public void reset() {
        synchronized (lock) {
            for (ConstraintMonitor controller : controllers) {
                controller.reset();
            }
        }
    }
}
