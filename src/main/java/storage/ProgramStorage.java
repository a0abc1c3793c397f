/*
 * Parses the "settings" string from SharedPreferences, using "{}" when none is stored. Each entry
 * of its "programming" array becomes a ProgramDay, and that day's programs wrap the entries of its
 * "programs" array, in order.
 */
package storage;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import schedule.Program;
import schedule.ProgramDay;

/**
 * Reads the schedule ("programming") out of the stored settings JSON.
 */
public final class ProgramStorage {
    private final SharedPreferences preferences;

    public ProgramStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public List<ProgramDay> load() {
        List<ProgramDay> days = new ArrayList<>();
        N6.c_2 settings = new N6.c_2(preferences.getString("settings", "{}"));
        // When the key is absent, a newly constructed N6.a_2 is iterated instead of calling
        // getJSONArray.
        N6.a_2 programming = settings.has("programming") ? settings.getJSONArray("programming") : new N6.a_2();
        for (int i = 0; i < programming.g(); i++) {
            N6.c_2 day = programming.d(i);
            N6.a_2 items = day.getJSONArray("programs");
            List<Program> programs = new ArrayList<>();
            for (int k = 0; k < items.g(); k++) {
                programs.add(new Program(items.d(k)));
            }
            // The day's number comes from "day" through getInt, while its name is read with
            // optString.
            days.add(new ProgramDay(day.getInt("day"), day.optString("name"), programs));
        }
        return days;
    }
}
