/*
 * Lets the user pick a video entry from a spinner, set an alarm time with a time-picker dialog,
 * and turn the alarm on or off. Every choice is written straight into the AppSettings held in
 * util. onCreate creates util before anything reads it, and each handler throws if it is still
 * unset. Turning the alarm on needs the draw-over-other-apps permission. Without it, the system
 * settings screen opens and onActivityResult finishes the job. The clock row is dimmed and
 * disabled whenever settings report the alarm as off, and the paths that change alarm state end by
 * refreshing it.
 */
package com.gartaza.radio2.features.config;

import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gartaza.radio2.R;

import app.ui2.AppSettings;

import app.alarm.AlarmScheduler;
import app.ads.ActionClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class ConfigActivity extends AppCompatActivity {
    private AppSettings util;
    /**
     * Built on first use with the application context, so the scheduler holds no reference to this
     * activity; later calls reuse the same instance.
     */
    private final Lazy alarmController = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            Context applicationContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            return new AlarmScheduler(applicationContext);
        }
    });

    /**
     * Unwraps the lazy holder; the first call runs the initializer above.
     */
    private final AlarmScheduler getAlarmController() {
        return (AlarmScheduler) this.alarmController.getValue();
    }

    /**
     * Reads the stored enabled flag, not the switch. When it is off, the clock row is disabled and
     * drawn at 30% opacity; otherwise it is enabled at full opacity.
     */
    private final void updateAlarmRowState() {
        AppSettings appSettings = this.util;
        if (appSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("util");
            throw null;
        } else if (!appSettings.isAlarmEnabled()) {
            ((LinearLayout) findViewById(R.id.clockRow)).setEnabled(false);
            ((LinearLayout) findViewById(R.id.clockRow)).setAlpha(0.3f);
        } else {
            ((LinearLayout) findViewById(R.id.clockRow)).setEnabled(true);
            ((LinearLayout) findViewById(R.id.clockRow)).setAlpha(1.0f);
        }
    }

    /**
     * Handles the time-picker result: any pending alarm broadcast for AlarmBroadcastReceiver is
     * cancelled first, then the new time is stored as "HH:mm", shown and scheduled.
     */
    public static final void onAlarmTimeSet(ConfigActivity configActivity, TimePicker timePicker, int hour, int minute) {
        Intrinsics.checkNotNullParameter(configActivity, "this$0");
        Context applicationContext = configActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(applicationContext, "context");
        // With FLAG_NO_CREATE, getBroadcast returns null instead of creating an intent when none
        // matches, so this only detects an existing alarm. The lookup finds it only if request
        // code 280192 and the receiver class match those used when the alarm was set.
        if (PendingIntent.getBroadcast(applicationContext, 280192, new Intent(applicationContext, AlarmBroadcastReceiver.class), 67108864 | PendingIntent.FLAG_NO_CREATE) != null) {
            configActivity.getAlarmController().cancel();
        }
        // Hour and minute are zero-padded to two digits
        String time = String.format("%s:%s", Arrays.copyOf(new Object[]{hour < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(hour)) : String.valueOf(hour), minute < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(minute)) : String.valueOf(minute)}, 2));
        // Example: picking 7:05 in the evening delivers hour 19 and minute 5, giving "19:05"; 9:03
        // in the morning gives "09:03".
        Intrinsics.checkNotNullExpressionValue(time, "format(format, *args)");
        AppSettings appSettings = configActivity.util;
        if (appSettings != null) {
            // Store, show, then reschedule; updateTimeText parses this same "HH:mm" string.
            appSettings.setAlarmTime(time);
            configActivity.updateTimeText(time);
            configActivity.getAlarmController().schedule();
            return;
        }
        // Reached only when util is null, which happens if this runs before onCreate has set it.
        Intrinsics.throwUninitializedPropertyAccessException("util");
        throw null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_config);
        this.getWindow().getDecorView().setSystemUiVisibility(4098);
        // util must be assigned here, before the spinner, switch and time text below read it.
        AppSettings settings = new AppSettings((Context)this, null);
        this.util = settings;
        Toolbar toolbar = this.findViewById(R.id.appbar);
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // An empty title leaves the toolbar with no text beside the up arrow.
        this.setTitle((CharSequence)"");
        settings = this.util;
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("util");
            throw null;
        } else {
            N6.a_2 videos = settings.getVideos();
            settings = this.util;
            if (settings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("util");
                throw null;
            } else {
                int selected = settings.getVideoIndex();
                int size = videos.g();
                int start = 0;
                // A stored index past the end, for example 4 when g() returns 3, falls back to
                // position 0 so setSelection gets a valid position.
                if (selected >= size) {
                    selected = 0;
                }

                ArrayList names = new ArrayList();
                // With no entries, these three views are hidden; the spinner below still gets an
                // adapter, just an empty one.
                if (videos.g() == 0) {
                    this.findViewById(R.id.autoChangeCalidad).setVisibility(View.GONE);
                    this.findViewById(R.id.view2).setVisibility(View.GONE);
                    this.findViewById(R.id.linearLayout3).setVisibility(View.GONE);
                }

                int total = videos.g();
                int index;
                if (total > 0) {
                    index = start;

                    // Walks indices 0 through g() − 1 and takes each entry's "name" value as a
                    // spinner label in the same order, so a spinner position equals the stored
                    // video index.
                    while(true) {
                        int next = index + 1;
                        String name = videos.d(index).a("name").toString();
                        Intrinsics.checkNotNullExpressionValue(name, "videos.getJSONObject(i).getString(\"name\")");
                        names.add(name);
                        if (next >= total) {
                            break;
                        }

                        index = next;
                    }
                }

                // Standard platform layouts are used for the closed spinner and its dropdown rows.
                ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, names);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ((Spinner)this.findViewById(R.id.spinner)).setAdapter(adapter);
                ((Spinner)this.findViewById(R.id.spinner)).setSelection(selected);
                ((Spinner)this.findViewById(R.id.spinner)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView parent, View view, int position, long id) {
                        // Each selection is saved at once as the new video index.
                        AppSettings appSettings = ConfigActivity.this.util;
                        if (appSettings == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("util");
                            throw null;
                        } else {
                            appSettings.setVideoIndex(position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView parent) {
                    }
                });
                settings = this.util;
                if (settings == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("util");
                    throw null;
                } else {
                    // The stored time must be non-null and contain a colon between two numbers, or
                    // the check or updateTimeText throws.
                    String pref = settings.getAlarmTime();
                    Intrinsics.checkNotNull(pref);
                    this.updateTimeText(pref);
                    // The dialog opens at the current clock time in 12-hour mode, not at the
                    // stored alarm time.
                    Calendar cal = Calendar.getInstance();
                    int timeHour = cal.get(11);
                    int timeMin = cal.get(12);
                    TimePickerDialog timePicker = new TimePickerDialog((Context)this, (TimePickerDialog.OnTimeSetListener)(new TimePickerDialog.OnTimeSetListener() {
                        public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
                            onAlarmTimeSet(ConfigActivity.this, timePicker, hour, minute);
                        }
                    }), timeHour, timeMin, false);
                    this.updateAlarmRowState();
                    Switch alarmSwitch = (Switch)this.findViewById(R.id.switch1);
                    settings = this.util;
                    if (settings == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("util");
                        throw null;
                    } else {
                        // The switch is set from settings before its listener is attached, so
                        // restoring the saved state does not start the permission flow.
                        alarmSwitch.setChecked(settings.isAlarmEnabled());
                        ((Switch)this.findViewById(R.id.switch1)).setOnCheckedChangeListener((Switch.OnCheckedChangeListener)(new Switch.OnCheckedChangeListener() {
                            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                onOverlayToggled(ConfigActivity.this, buttonView, isChecked);
                            }
                        }));
                        ((LinearLayout)this.findViewById(R.id.clockRow)).setOnClickListener(new ActionClickListener(timePicker));
                    }
                }
            }
        }
    }

    /**
     * Switch handler. Turning on schedules at once if overlay permission is already granted;
     * otherwise it opens the system overlay settings and waits for onActivityResult with request
     * 5469. Turning off cancels the alarm and shows the permiso message as a long toast.
     */
    public static final void onOverlayToggled(ConfigActivity activity, CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        boolean granted;
        Intent intent;
        if (isChecked) {
            granted = Settings.canDrawOverlays(activity);
            intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            if (!granted) {
                // The "package:" URI points the settings screen at this app's own entry.
                String str = Intrinsics.stringPlus("package:", activity.getPackageName());
                activity.startActivityForResult(intent.setData(Uri.parse(str)), 5469);
                granted = false;
            } else {
                granted = true;
            }

            if (granted) {
                activity.getAlarmController().schedule();
            }
        } else {
            activity.getAlarmController().cancel();
            Context context = activity.getApplicationContext();
            Toast.makeText(context, context.getString(R.string.permiso), 1).show();
        }
        // After scheduling or cancelling, so the row follows the stored alarm state.
        activity.updateAlarmRowState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the overlay permission screen
        if (requestCode == 5469) {
            if (Settings.canDrawOverlays((Context)this)) {
                this.getAlarmController().schedule();
                this.updateAlarmRowState();
            } else {
                Toast.makeText((Context)this, this.getString(R.string.permiso), 1).show();
                ((Switch)this.findViewById(R.id.switch1)).setChecked(false);
            }
        }

    }

    @Override
    protected void onDestroy() {
        Intrinsics.checkNotNullParameter(this, "activity");
        // Resets the requested orientation to unspecified (-1) before the activity is torn down.
        this.setRequestedOrientation(-1);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        boolean handled;
        // The up arrow returns RESULT_OK (-1) with extra "result" 23662 to the caller and closes
        // the screen. The method then returns false for this item.
        if (menuItem.getItemId() == android.R.id.home) {
            Intent intent = new Intent();
            intent.putExtra("result", 23662);
            this.setResult(-1, intent);
            this.finish();
            handled = false;
        } else {
            handled = super.onOptionsItemSelected(menuItem);
        }

        return handled;
    }

    /**
     * Converts a stored "HH:mm" string into 12-hour display form, e.g. "19:05" becomes "07:05 PM"
     * in an English locale; the AM/PM marker follows the default locale. Input without a colon, or
     * with non-numeric parts, throws.
     */
    private final void updateTimeText(String cHourMinute) {
        TextView view = (TextView) findViewById(R.id.timeCurrentTextView);
        SimpleDateFormat format = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        List parts = StringsKt.split(cHourMinute, new String[]{":"}, false, 0);
        Calendar calendar = Calendar.getInstance();
        // Fields 11 and 12 are Calendar's hour-of-day and minute, so the 24-hour value is kept;
        // the date and seconds stay those of now, and only hour and minute are displayed.
        calendar.set(11, Integer.parseInt((String) parts.get(0)));
        calendar.set(12, Integer.parseInt((String) parts.get(1)));
        view.setText(format.format(calendar.getTime()));
    }

    /**
     * Static accessor for util; it returns null until onCreate has run.
     */
    public static final AppSettings getUtil(ConfigActivity activity) {
        return activity.util;
    }
}
