/* Stand-in: a Facebook SDK tracking task; track does nothing here. */
package analytics;

public class AnalyticsTracker {
    public void track() {
    }
}
