/*
 * Runs one MainActivity step chosen by taskId: 0 calls refreshNowPlaying, 1 sets the tv_banner
 * layout fully opaque, 2 calls hideOverlay, and any other id calls scheduleRefresh.
 */
package app.ui;

import android.widget.LinearLayout;

import com.gartaza.radio2.MainActivity;
import com.gartaza.radio2.R;

public final class MainActivityRunnable implements Runnable {

   public final int taskId;
   public final MainActivity activity;

    @Override
    public final void run() {
       switch (taskId) {
          case 0:
             MainActivity.refreshNowPlaying(activity);
             return;
          case 1:
             MainActivity mainActivity = this.activity;
             ((LinearLayout)mainActivity.findViewById(R.id.tv_banner)).setAlpha(1.0F);
             return;
          case 2:
             MainActivity.hideOverlay(activity);
             return;
          default:
             MainActivity.scheduleRefresh(activity);
       }

    }
    /**
     * The activity is held strongly for as long as the runnable is referenced.
     */
    public MainActivityRunnable(final MainActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }
}
