/*
 * Tests the alarm receiver's two jobs. After a boot it must put the daily alarm back only when the
 * "alarm_on" preference is true. When the alarm fires it must open SplashActivity, unless
 * ExoplayerService is already running. Broadcasts and the alarm's PendingIntent are delivered on
 * the main looper, so each send is followed by idle() before ShadowAlarmManager or the started
 * activities are checked.
 */
package com.gartaza.radio2.features.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.gartaza.radio2.ExoplayerService;
import com.gartaza.radio2.SplashActivity;

import java.util.Calendar;
import java.util.Collections;

import app.alarm.AlarmScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmBroadcastReceiverTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms =
            shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

    @Test
    public void bootSchedulesTheAlarmAgainOnlyWhenTheSettingEnablesIt() {
        // With nothing stored, "alarm_on" is missing and the boot must schedule nothing.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(alarms.getNextScheduledAlarm());

        Calendar before = Calendar.getInstance();
        before.add(Calendar.MINUTE, -1); // a time already past: the alarm rings the next day
        // The time is stored as hour and minute joined without zero padding, e.g. "9:5" for 09:05,
        // so the receiver has to accept unpadded values.
        context.getSharedPreferences("preferences_gartaza", 0).edit().putBoolean("alarm_on", true)
                .putString("alarm_time", before.get(Calendar.HOUR_OF_DAY) + ":" + before.get(Calendar.MINUTE)).commit();
        // The locked-boot action must take the same path as BOOT_COMPLETED.
        context.sendBroadcast(new Intent(Intent.ACTION_LOCKED_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // For a stored time one minute ago, e.g. 10:29 when it is 10:30, the trigger must land on
        // the next day at 10:29 and never in the past.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(before.get(Calendar.HOUR_OF_DAY), at.get(Calendar.HOUR_OF_DAY));
        assertEquals(before.get(Calendar.MINUTE), at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        // Rescheduling after boot must not open any screen.
        assertNull(shadowOf(context).getNextStartedActivity());
    }

    @Test
    public void alarmOpensTheSplashScreenUnlessThePlayerServiceRuns() throws Exception {
        new AlarmScheduler(context).schedule();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();

        // send() fires the PendingIntent the way AlarmManager would at the trigger time.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // Only the NEW_TASK bit is checked; Android requires it to start an activity from a
        // context that is not an activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // Listing ExoplayerService among the ActivityManager shadow's running services is what
        // turns the second firing into a no-op.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(context, ExoplayerService.class);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(context).getNextStartedActivity());
    }
}
