/*
 * Works out which program is on air now and reports it to a ProgramListener. checkCurrentProgram
 * loads the stored schedule from shared preferences and maps today's calendar weekday to the
 * schedule's day index. It then walks today's programs in list order and turns each "HH:mm" start
 * and end into a Date on today's date. The first program whose window holds the current time is
 * sent to the listener. If none matches, the listener gets nulls.
 */
package app.programs.ui;

import android.content.Context;
import android.content.SharedPreferences;

import collections.CollectionUtils;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import schedule.Program;
import schedule.ProgramDay;

import storage.ProgramStorage;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class CurrentProgramNotifier {
  private final Context context;
  private final ProgramListener listener;

  public final void checkCurrentProgram() {
    Context context = this.context;

    // Same preferences file and mode 0 (private) that ProgramFragment reads, so both see the same
    // stored schedule.
    SharedPreferences pref = context.getSharedPreferences("preferences_gartaza", 0);
    Intrinsics.checkNotNullExpressionValue(pref, "pref");
    ProgramStorage loader = new ProgramStorage(pref);

    List<ProgramDay> days = loader.load();
    Calendar cal = Calendar.getInstance();

    // Field 7 is Calendar.DAY_OF_WEEK, which runs from 1 (Sunday) to 7 (Saturday).
    int day = cal.get(7);

    // Calendar day of week (Sunday = 1) to schedule day index (Sunday = 0)
    switch (day) {
      case 2:
        day = 1;
        break;
      case 3:
        day = 2;
        break;
      case 4:
        day = 3;
        break;
      case 5:
        day = 4;
        break;
      case 6:
        day = 5;
        break;
      case 7:
        day = 6;
        break;
      default:
        day = 0;
        break;
    }

    Date now = cal.getTime();
    // The Unit entries added to these lists are never read; only the listener calls matter.
    List<Object> results = new ArrayList<>(CollectionUtils.sizeOrDefault(days, 10));
    for (ProgramDay d : days) {
      // Only the entry for today is examined; entries for other days are skipped.
      if (d.getDayIndex() == day) {
        Iterable<Program> programs = d.getPrograms();
        List<Object> programResults = new ArrayList<>(CollectionUtils.sizeOrDefault(programs, 10));
        for (Program p : programs) {

          Date startTimeDate = parseTime(p.getStartTime());
          Date endTimeDate = parseTime(p.getEndTime());
          // The program matches when start < now <= end, or when start is later than end (a show
          // past midnight). Example: start 22:00, end 02:00, now 23:00 gives start > end and now >
          // start, so it matches.
          if (now.getTime() > startTimeDate.getTime() && (now.getTime() <= endTimeDate.getTime() || startTimeDate.getTime() > endTimeDate.getTime())) {

            this.listener.onCurrentProgramChanged(d, p);

            // Stops at the first match, so a later overlapping program is never reported.
            return;
          }

          programResults.add(Unit.INSTANCE);
        }

        // Reached when no program of today matched; the listener clears the highlight with (null,
        // null).
        this.listener.onCurrentProgramChanged(null, null);
      }
      results.add(Unit.INSTANCE);
    }
  }

  public CurrentProgramNotifier(Context context, ProgramListener listener) {
    Intrinsics.checkNotNullParameter(context, "context");

    Intrinsics.checkNotNullParameter(listener, "listener");

    this.context = context;
    this.listener = listener;
  }

  /**
   * Turns "HH:mm" into today's date at that time. Fields 11–14 are HOUR_OF_DAY, MINUTE, SECOND and
   * MILLISECOND, so "07:30" becomes 07:30:00.000 today. Input without a ":" part fails on get(1),
   * and non-numeric parts throw NumberFormatException.
   */
  private Date parseTime(String time) {
    Calendar cal = Calendar.getInstance();
    List<String> startTime = StringsKt.split(time, new String[]{":"}, false, 0);

    cal.set(11, Integer.parseInt(startTime.get(0)));
    cal.set(12, Integer.parseInt(startTime.get(1)));
    cal.set(13, 0);
    cal.set(14, 0);
    Date result = cal.getTime();
    Intrinsics.checkNotNullExpressionValue(result, "cal.time");
    return result;
  }
}
