/*
 * Holds one day's index, name and program list. The list is stored and returned as the same
 * reference, so changes made through getPrograms show in this day.
 */
package schedule;

import java.util.List;

/**
 * The programs of one weekday; dayIndex 0 is Sunday.
 */
public final class ProgramDay {
    private final int dayIndex;
    private final String name;
    private final List<Program> programs;

    public ProgramDay(int dayIndex, String name, List<Program> programs) {
        this.dayIndex = dayIndex;
        this.name = name;
        this.programs = programs;
    }

    public int getDayIndex() {
        return dayIndex;
    }

    public String getName() {
        return name;
    }

    public List<Program> getPrograms() {
        return programs;
    }
}
