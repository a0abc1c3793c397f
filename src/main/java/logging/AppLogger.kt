/*
 * The companion's log writes each message at debug level under the tag AppLogger.
 */
package logging

import android.util.Log

/** App-wide debug log. */
class AppLogger {
    companion object {
        fun log(message: String) {
            Log.d("AppLogger", message)
        }
    }
}
