/*
 * Click handler that sends a click back to the given ProgramDetail activity as a back press. The
 * action number is stored at construction and switched on, but both branches run the same null
 * check and back navigation.
 */
package app.programs.ui;

import android.view.View;

import com.gartaza.radio2.features.programation.ProgramDetail;

import kotlin.jvm.internal.Intrinsics;

public final class BackButtonClickListener implements View.OnClickListener {
  public final int action;
  public final ProgramDetail activity;

  @Override
  public void onClick(View v) {
    // Any action value, known or not, ends in the same onBackPressed call.
    switch (action) {
      case 0:
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
        break;
      default:
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
        break;
    }
  }
  public BackButtonClickListener(ProgramDetail programDetail, int i) {
    this.action = i;
    this.activity = programDetail;
  }
}
