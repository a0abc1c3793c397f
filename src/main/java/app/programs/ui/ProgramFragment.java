/*
 * Fragment that shows the weekly radio schedule as an expandable list, with days as groups and
 * programs as children. onCreateView loads the schedule from shared preferences and builds a
 * ProgramAdapter with the app mode. It then asks a CurrentProgramNotifier to highlight the program
 * on air, using this fragment as the listener. Tapping a program packs its fields into JSON and
 * opens ProgramDetail. The screen is held in portrait while the view exists and released in
 * onDestroyView.
 */
package app.programs.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gartaza.radio2.R;
import com.gartaza.radio2.features.programation.ProgramDetail;

import collections.MapUtils;

import core.KeyValue;

import json.JsonObj;

import app.menu.MenuViewBinder;

import kotlin.jvm.internal.Intrinsics;

import schedule.Program;
import schedule.ProgramDay;

import app.ui2.AppSettings;

import storage.ProgramStorage;

import java.util.List;

public final class ProgramFragment
    extends Fragment
    implements ProgramListener {
  /**
   * Created in onCreateView; onCurrentProgramChanged needs it to be set first.
   */
  private ProgramAdapter adapter;
  private AppSettings util;
  /**
   * Group positions in the list index this list, so it must match the data the adapter was built
   * from.
   */
  private List<ProgramDay> programming;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");

    View view = inflater.inflate(R.layout.fragment_program, container, false);

    Intrinsics.checkNotNullExpressionValue(view, "view");
    MenuViewBinder.bind(this, view);
    
    Context context = getContext();

    Intrinsics.checkNotNull(context);
    Intrinsics.checkNotNullExpressionValue(context, "context!!");
    // Only used here to read the app mode passed to the adapter.
    util = new AppSettings(context, null);

    context = getContext();
    SharedPreferences preferences = (context == null) ? null : context.getSharedPreferences("preferences_gartaza", 0);
    Intrinsics.checkNotNull(preferences);
    programming = new ProgramStorage(preferences).load();

    AppSettings appSettings = util;
    if (appSettings == null) {
      Intrinsics.throwUninitializedPropertyAccessException("util");
      throw null;
    } 

    int appMode = appSettings.getAppMode();

    context = getContext();

    Intrinsics.checkNotNull(context);
    Intrinsics.checkNotNullExpressionValue(context, "context!!");

    List<ProgramDay> list = programming;
    if (list == null) {
      Intrinsics.throwUninitializedPropertyAccessException("programming");
      throw null;
    } 

    ExpandableListView listView = (ExpandableListView)view.findViewById(R.id.listView);
    Intrinsics.checkNotNullExpressionValue(listView, "view.listView");
    // The adapter has to exist before checkCurrentProgram runs below, because that call
    // synchronously reaches onCurrentProgramChanged, which throws if the adapter is unset.
    adapter = new ProgramAdapter(context, list, appMode, listView);
    ProgramAdapter programAdapter = adapter;
    if (programAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    ((ExpandableListView)view.findViewById(R.id.listView)).setAdapter(programAdapter);

    context = getContext();

    Intrinsics.checkNotNull(context);
    Intrinsics.checkNotNullExpressionValue(context, "context!!");
    (new CurrentProgramNotifier(context, this)).checkCurrentProgram();
    ((ExpandableListView)view.findViewById(R.id.listView))
        .setOnChildClickListener(new ChildClickListener(this));

    FragmentActivity fragmentActivity = requireActivity();
    Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
    Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
    // Lock the screen to portrait while the schedule is shown
    fragmentActivity.setRequestedOrientation(1);

    return view;
  }

  @Override
  public void onDestroyView() {
    FragmentActivity fragmentActivity = requireActivity();

    Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
    Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
    // -1 is SCREEN_ORIENTATION_UNSPECIFIED, which gives rotation back to the system after the
    // portrait lock in onCreateView.
    fragmentActivity.setRequestedOrientation(-1);
    super.onDestroyView();
  }

  @Override
  public void onCurrentProgramChanged(ProgramDay day, Program program) {
    // Called from the CurrentProgramNotifier; both arguments are null when nothing is on air.
    ProgramAdapter programAdapter = adapter;
    if (programAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    programAdapter.setCurrentProgram(day, program);
  }

  /**
   * groupPosition picks the day and childPosition the program within it, both taken from the same
   * stored list the adapter shows. The program's fields go to ProgramDetail as one JSON string
   * under the "program" extra.
   */
  public static boolean openProgramDetail(ProgramFragment fragment, ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");

    List<ProgramDay> list = fragment.programming;

    if (list == null) {
      Intrinsics.throwUninitializedPropertyAccessException("programming");

      throw null;
    }
    Program program = (Program)list.get(groupPosition).getPrograms().get(childPosition);

    Intent intent = new Intent(fragment.getContext(), ProgramDetail.class);
    JsonObj json = new JsonObj(MapUtils.fromPairs(new KeyValue[] {
      new KeyValue<>("title", program.getTitle()),
        new KeyValue<>("image", program.getImage()),
        new KeyValue<>("locutor", program.getLocutor()),
        new KeyValue<>("about", program.getAbout()),
        new KeyValue<>("wsp", program.getWsp()),
        new KeyValue<>("start_time", program.getStartTime()),
        new KeyValue<>("end_time", program.getEndTime()),
        new KeyValue<>("id", program.getId()),
        new KeyValue<>("show_name", program.getShowName()),
        new KeyValue<>("show_cover", program.getShowCover())
    }));
    intent.putExtra("program", json.toString());
    fragment.startActivity(intent);
    // Returning true marks the child click as handled by the list.
    return true;
  }
}
