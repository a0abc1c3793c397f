/*
 * Handles dialog button presses for MainActivity, with the actionId given at construction choosing
 * the action. Most actions start video or audio on the activity's player service and dismiss the
 * dialog. Actions 1 and 3 instead dismiss first and then call afterDialogClosed. Actions 4 and 6
 * click the buttonAudio view before starting audio.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.gartaza.radio2.ExoplayerService;
import com.gartaza.radio2.MainActivity;
import com.gartaza.radio2.MediaType;
import com.gartaza.radio2.R;

public final class MainDialogListener implements DialogInterface.OnClickListener {

    public final int actionId;
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
       MediaType audio = MediaType.AUDIO;
       MediaType video = MediaType.VIDEO;
       switch(actionId){
           case 0:
              // The media type is read from the activity on each check; if it is neither video nor
              // audio, nothing starts but the dialog still closes.
              if (MainActivity.getMediaType(activity) == video) {
                 System.out.println("CERRARON");
                 MainActivity.getPlayerService(activity).startVideo();
              } else if (MainActivity.getMediaType(activity) == audio) {
                 MainActivity.getPlayerService(activity).startAudio();
              }
              dialogInterface.dismiss();
              return;
           case 1:
              dialogInterface.dismiss();
              MainActivity.afterDialogClosed(activity);
              return;
           case 2:
              // Unlike action 0, this resets the service state to 0 before restarting playback.
              ExoplayerService.setState(0);
              if (MainActivity.getMediaType(activity) == video) {
                 MainActivity.getPlayerService(activity).startVideo();
              } else if (MainActivity.getMediaType(activity) == audio) {
                 MainActivity.getPlayerService(activity).startAudio();
              }
              dialogInterface.dismiss();
              return;
           case 3:
              dialogInterface.dismiss();
              MainActivity.afterDialogClosed(activity);
              return;
           case 4:
              ((LinearLayout) activity.findViewById(R.id.buttonAudio)).performClick();
              MainActivity.getPlayerService(activity).startAudio();
              // The null check lets this action run without a dialog; actions 0 to 3 call dismiss
              // unconditionally.
              if (dialogInterface != null) {
                 dialogInterface.dismiss();
              }
              return;
           case 5:
              MainActivity.getPlayerService(activity).startVideo();
              if (dialogInterface != null) {
                 dialogInterface.dismiss();
              }
              return;
           case 6:
              ((LinearLayout) activity.findViewById(R.id.buttonAudio)).performClick();
              MainActivity.getPlayerService(activity).startAudio();
              if (dialogInterface != null) {
                 dialogInterface.dismiss();
              }
              return;
           // Any actionId outside 0 to 6, including 7, starts video.
           default:
              MainActivity.getPlayerService(activity).startVideo();
              if (dialogInterface != null) {
                 dialogInterface.dismiss();
              }
       }

    }

    public MainDialogListener(MainActivity activity, int actionId) {
        this.actionId = actionId;
        // All branches store the same activity; only actionId affects behaviour.
        switch(actionId) {
            case 1: this.activity = activity; break;
            case 2: this.activity = activity; break;
            case 3: this.activity = activity; break;
            case 4: this.activity = activity; break;
            case 5: this.activity = activity; break;
            case 6: this.activity = activity; break;
            case 7: this.activity = activity; break;
            default: this.activity = activity;
        }
    }
}
