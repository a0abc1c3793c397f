/*
 * Robolectric tests of ConfigActivity: a spinner of video streams read from the stored "settings"
 * JSON, a time picker, an alarm switch gated by the draw-over-apps permission, and the up button.
 * setUp writes the settings before any activity is created, because the spinner is filled at
 * creation. The chosen stream and time go to the "preferences_gartaza" preferences, so a second
 * instance must show them again. The alarm itself is checked through ShadowAlarmManager as a daily
 * RTC_WAKEUP alarm.
 */
package com.gartaza.radio2.features.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.gartaza.radio2.R;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConfigActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set in setUp, after the stream list is written.
     */
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        // commit() writes synchronously, so the list is in place before setupActivity reads it;
        // the two "videos" names become the spinner entries in order.
        context.getSharedPreferences("preferences_gartaza", 0).edit()
                .putString("settings", "{\"videos\":[{\"name\":\"Señal HD\",\"url\":\"http://localhost/hd\"},"
                        + "{\"name\":\"Señal SD\",\"url\":\"http://localhost/sd\"}]}")
                .commit();
        alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void spinnerListsTheDownloadedVideoStreams() {
        ConfigActivity activity = Robolectric.setupActivity(ConfigActivity.class);

        Spinner spinner = activity.findViewById(R.id.spinner);
        assertEquals(2, spinner.getAdapter().getCount());
        assertEquals("Señal HD", spinner.getAdapter().getItem(0));
        assertEquals("Señal SD", spinner.getAdapter().getItem(1));
    }

    @Test
    public void chosenStreamAndTimeSurviveARestartOfTheScreen() {
        // The alarm starts on here, as the switch tests show that the clock row is enabled only
        // while the alarm is on.
        context.getSharedPreferences("preferences_gartaza", 0).edit().putBoolean("alarm_on", true).commit();
        ConfigActivity activity = Robolectric.setupActivity(ConfigActivity.class);

        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(1);
        // Idling runs pending main-looper work, such as the spinner's selection callback, so the
        // choice is stored before the screen closes.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.clockRow).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 19:05 must show as "07:05 PM" in 12-hour form and be stored as "19:05", zero padded in
        // 24-hour form.
        picker.updateTime(19, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("07:05 PM", ((TextView) activity.findViewById(R.id.timeCurrentTextView)).getText().toString());
        // The fresh instance below must rebuild both the selection and the time from preferences
        // alone.
        activity.finish();

        ConfigActivity again = Robolectric.setupActivity(ConfigActivity.class);
        assertEquals(1, ((Spinner) again.findViewById(R.id.spinner)).getSelectedItemPosition());
        assertEquals("07:05 PM", ((TextView) again.findViewById(R.id.timeCurrentTextView)).getText().toString());
        assertEquals("19:05", context.getSharedPreferences("preferences_gartaza", 0).getString("alarm_time", null));
        Calendar at = Calendar.getInstance();
        // Saving a time also reschedules the alarm at that hour and minute.
        at.setTimeInMillis(alarms.getNextScheduledAlarm().triggerAtTime);
        assertEquals(19, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(Calendar.MINUTE));
    }

    @Test
    public void switchWithPermissionSchedulesAndCancelsTheAlarm() {
        // With the overlay permission already granted, the switch schedules at once without
        // opening the settings screen.
        ShadowSettings.setCanDrawOverlays(true);
        ConfigActivity activity = Robolectric.setupActivity(ConfigActivity.class);
        Switch alarmSwitch = activity.findViewById(R.id.switch1);

        alarmSwitch.performClick();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        // No time is stored in this test, and the alarm lands at hour 7.
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertTrue(activity.findViewById(R.id.clockRow).isEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());

        alarmSwitch.performClick();
        assertNull(alarms.getNextScheduledAlarm());
        assertFalse(activity.findViewById(R.id.clockRow).isEnabled());
        // After both clicks the latest toast is the R.string.permiso text.
        assertEquals(activity.getString(R.string.permiso), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchWithoutPermissionAsksForItAndSchedulesOnlyOnceGranted() {
        ConfigActivity activity = Robolectric.setupActivity(ConfigActivity.class);
        Switch alarmSwitch = activity.findViewById(R.id.switch1);
        ShadowActivity shadow = shadowOf(activity);

        alarmSwitch.performClick();
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        // Without the permission, the switch opens the overlay settings for this package with
        // request code 5469 and schedules nothing yet.
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", asked.intent.getAction());
        assertEquals("package:com.gartaza.radio2", asked.intent.getDataString());
        assertEquals(5469, asked.requestCode);
        assertNull(alarms.getNextScheduledAlarm());

        // A cancelled return with the permission still missing turns the switch back off and shows
        // the permiso toast.
        shadow.receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertFalse(alarmSwitch.isChecked());
        assertNull(alarms.getNextScheduledAlarm());
        assertEquals(activity.getString(R.string.permiso), ShadowToast.getTextOfLatestToast());

        alarmSwitch.performClick();
        asked = shadow.getNextStartedActivityForResult();
        // Granting before the same cancelled result arrives is enough to switch on and schedule,
        // so the screen rechecks the permission itself rather than trusting the result code.
        ShadowSettings.setCanDrawOverlays(true);
        shadow.receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertTrue(alarmSwitch.isChecked());
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.getNextScheduledAlarm().interval);
        assertTrue(activity.findViewById(R.id.clockRow).isEnabled());
    }

    @Test
    public void upButtonReturnsTheResult23662() {
        ConfigActivity activity = Robolectric.setupActivity(ConfigActivity.class);

        shadowOf(activity).clickMenuItem(android.R.id.home);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The default 0 makes a missing "result" extra fail instead of passing by accident.
        assertEquals(23662, result.getIntExtra("result", 0));
    }
}
