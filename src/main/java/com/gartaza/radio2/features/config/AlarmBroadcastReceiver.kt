/*
 * Reacts to system broadcasts. After a boot or reboot it restores the alarm schedule when the
 * stored setting is enabled. For any other action it opens the splash screen unless the player
 * service is already running. Both fallbacks start SplashActivity in a new task.
 */
package com.gartaza.radio2.features.config

import app.alarm.AlarmScheduler
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.gartaza.radio2.SplashActivity
import app.ui2.AppSettings

class AlarmBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.d("TAG", "DEGUGALARM Alarm Manager just boot completed: ${intent.action}")
        // Actions are matched as literal strings; every other action goes to the running-service
        // check below.
        if (intent.action == "android.intent.action.BOOT_COMPLETED"
                || intent.action == "android.intent.action.REBOOT"
                || intent.action == "android.intent.action.LOCKED_BOOT_COMPLETED") {
            try {
                Log.d("TAG", "DEGUGALARM Alarm Manager just boot completed")
                val mSettings = AppSettings(context, null)
                val enable = mSettings.isAlarmEnabled()
                Log.d("TAG", "DEGUGALARM status: ${mSettings.isAlarmEnabled()}")
                if (enable) AlarmScheduler(context).schedule()
            } catch (ignored: Exception) {
                // A failure while reading settings or scheduling falls back to opening the splash
                // screen; NEW_TASK is needed because a receiver's context is not an activity.
                val intent = Intent(context, SplashActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } else {
            val activityManager: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            var serviceRunning = false
            // Scans every reported service and stops at the first whose class name equals the
            // player service's fully qualified name.
            for (service in activityManager.getRunningServices(Integer.MAX_VALUE)) {
                if ("com.gartaza.radio2.ExoplayerService" == service.service.className) {
                    serviceRunning = true
                    break
                }
            }
            if (serviceRunning) return
            val intent = Intent(context, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
