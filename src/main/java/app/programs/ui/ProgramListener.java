/*
 * Callback that reports the current day and program, or nulls.
 */
package app.programs.ui;

import schedule.Program;
import schedule.ProgramDay;

public interface ProgramListener {
  void onCurrentProgramChanged(ProgramDay day, Program program);
}
