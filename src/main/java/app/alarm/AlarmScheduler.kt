/*
 * Turns the stored alarm time into a daily repeating system alarm that sends a broadcast to
 * AlarmBroadcastReceiver, and records in AppSettings whether the alarm is on. cancel and schedule
 * share one PendingIntent, so cancel removes exactly what schedule set.
 */
package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.ui2.AppSettings
import com.gartaza.radio2.features.config.AlarmBroadcastReceiver
import java.util.Calendar

class AlarmScheduler(private val context: Context) {
    private val util = AppSettings(context)

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    /**
     * Uses the same receiver and request code every time, so the PendingIntent passed to cancel
     * matches the one that was scheduled.
     */
    private val alarmIntent: PendingIntent = PendingIntent.getBroadcast(
        context, RC_ALARM_BROADCAST,
        Intent(context, AlarmBroadcastReceiver::class.java),
        PendingIntent.FLAG_IMMUTABLE
    )

    fun cancel() {
        util.isAlarmOn = false
        alarmManager.cancel(alarmIntent)
    }

    fun schedule() {
        util.isAlarmOn = true
        val hourMinuteString = util.hourMinute!!
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // Expects "HH:mm": "07:30" gives hour 7 and minute 30, while a null value, a missing colon
        // or non-digits throws.
        val (hour, minute) = hourMinuteString.split(":").let { listOf(it[0].toInt(), it[1].toInt()) }
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = 0
        // A time not after now rings the next day.
        if (calendar.timeInMillis <= System.currentTimeMillis()) calendar.add(Calendar.DAY_OF_MONTH, 1)
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            alarmIntent
        )
    }

    companion object {
        private const val RC_ALARM_BROADCAST = 280192
    }
}
