/*
 * Routes child-row clicks from the schedule's expandable list to
 * ProgramFragment.openProgramDetail. It passes along the owning fragment and every click argument
 * unchanged, and returns that method's handled flag.
 */
package app.programs.ui;

import android.view.View;
import android.widget.ExpandableListView;

public final class ChildClickListener implements ExpandableListView.OnChildClickListener {
  public final ProgramFragment fragment;

  @Override
  public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
    return ProgramFragment.openProgramDetail(fragment, parent, v, groupPosition, childPosition, id);
  }

  public ChildClickListener(ProgramFragment fragment) {
    this.fragment = fragment;
  }
}
