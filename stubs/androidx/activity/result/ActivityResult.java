/* Stand-in: AndroidX Activity's ActivityResult. */
package androidx.activity.result;

public class ActivityResult {
}
