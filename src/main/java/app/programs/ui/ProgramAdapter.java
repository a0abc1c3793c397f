package app.programs.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.List;

import schedule.Program;
import schedule.ProgramDay;

/**
 * The schedule as an expandable list: days are groups and their programs are children. The
 * program airing now is marked and its day opened.
 */
public final class ProgramAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<ProgramDay> days;
    private final ExpandableListView listView;
    private int currentGroup = -1;
    private int currentChild = -1;

    public ProgramAdapter(Context context, List<ProgramDay> days, int appMode, ExpandableListView listView) {
        this.context = context;
        this.days = days;
        this.listView = listView;
    }

    /** CurrentProgramNotifier reloads the schedule, so its day and program are found by position. */
    public void setCurrentProgram(ProgramDay day, Program program) {
        currentGroup = -1;
        for (int group = 0; day != null && group < days.size(); group++) {
            if (days.get(group).getDayIndex() == day.getDayIndex()) {
                currentGroup = group;
                currentChild = day.getPrograms().indexOf(program);
                listView.expandGroup(group);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return days.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return days.get(groupPosition).getPrograms().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return days.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return days.get(groupPosition).getPrograms().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView view = row(convertView);
        view.setText(days.get(groupPosition).getName());
        view.setTypeface(null, Typeface.BOLD);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Program program = days.get(groupPosition).getPrograms().get(childPosition);
        TextView view = row(convertView);
        boolean airing = groupPosition == currentGroup && childPosition == currentChild;
        view.setText((airing ? "\u25B6 " : "") + program.getStartTime() + " - " + program.getEndTime() + "  " + program.getTitle());
        view.setTypeface(null, airing ? Typeface.BOLD : Typeface.NORMAL);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private TextView row(View convertView) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setPadding(48, 24, 24, 24);
        return view;
    }
}
