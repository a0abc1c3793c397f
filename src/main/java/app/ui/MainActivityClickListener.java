/*
 * Routes view clicks to MainActivity actions, with the clickType given at construction choosing
 * the action, so one class serves many buttons. Most codes forward the view to a static
 * MainActivity handler. Code 1 builds a photo-source dialog, codes 3 and 5 open sections 6 and 10,
 * code 7 shows a snackbar, and any code outside 0 to 9 calls onVideoClick.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gartaza.radio2.MainActivity;
import com.gartaza.radio2.R;
import com.google.android.material.snackbar.Snackbar;

public final class MainActivityClickListener implements View.OnClickListener {

    public final int clickType;
   public final MainActivity activity;


    @Override
    public final void onClick(View view) {
       switch (clickType) {
          case 0:
             MainActivity.onLogoClick(activity, view);
             return;
          case 1: {
             MainActivity mainActivity = this.activity;
             // Both camera and storage permissions must be granted before the chooser is offered;
             // if either is missing, permissions are requested instead and no dialog appears.
             if (mainActivity.hasCameraPermission() && mainActivity.hasStoragePermission()) {
                CharSequence[] items = new CharSequence[]{mainActivity.getString(R.string.sacar_foto), mainActivity.getString(R.string.elegir_galeria), mainActivity.getString(R.string.cancelar)};
                final TextView tx = new TextView(mainActivity);
                tx.setText(mainActivity.getString(R.string.tomar_foto));
                tx.setBackgroundColor(-16777216);
                tx.setPadding(10, 15, 15, 10);
                tx.setGravity(17);
                tx.setTextColor(-1);
                tx.setTextSize(20.0F);
                final MainActivity owner = mainActivity;
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setCustomTitle(tx);
                // The which index follows the order of the items array above, so reordering the
                // items changes what each index means to onPhotoOptionSelected.
                builder.setItems(items, ((dialog, which) -> MainActivity.onPhotoOptionSelected(items, owner, dialog, which)));
                builder.create().show();
             } else {
                mainActivity.requestPhotoPermissions();
             }
             return;
          }
          case 2:
             MainActivity.onShareClick(activity, view);
             return;
          case 3: {
             MainActivity mainActivity = this.activity;
             mainActivity.openSection(6);
             return;
          }
          case 4:
             MainActivity.onChatClick(activity, view);
             return;
          case 5: {
             MainActivity mainActivity = this.activity;
             mainActivity.openSection(10);
             return;
          }
          case 6:
             MainActivity.onMenuClick(activity, view);
             return;
          case 7: {
             Activity mainActivity = this.activity;
             // Confirms with a long snackbar anchored on the clicked view; nothing else changes.
             Snackbar.make(view, mainActivity.getString(R.string.revision_permisos_ok), Snackbar.LENGTH_LONG).show();
             return;
          }
          case 8:
             MainActivity.onCloseClick(activity, view);
             return;
          case 9:
             MainActivity.onInfoClick(activity, view);
             return;
          default:
             MainActivity.onVideoClick(activity, view);
          }
    }

    public MainActivityClickListener(final MainActivity activity, int clickType) {
        this.clickType = clickType;
        // Every branch stores the same activity, so clickType alone selects the behaviour.
        switch (clickType) {
            default: this.activity = activity; break;
            case 3: this.activity = activity; break;
            case 5: this.activity = activity; break;
            case 7: this.activity = activity; break;

        }
    }
}
