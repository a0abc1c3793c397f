/* Stand-in: WorkManager's WorkSpec: a work id and the constraints it needs. */
package model;

public record WorkItem(String id, boolean requiresCharging, boolean requiresBatteryNotLow,
        boolean requiresStorageNotLow, Network network) {
    public enum Network { NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED }
}
