/*
 * Singleton helper that builds themed, non-cancelable confirm and error dialogs. It keeps the most
 * recently shown dialog so that dismissDialog() can close it later.
 */
package app.ui2;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.gartaza.radio2.R;

public final class DialogHelper {
    /**
     * Each show call overwrites this field. If an earlier dialog is still showing, dismissDialog()
     * can no longer reach it.
     */
    private static AlertDialog currentDialog = null;

   public static final DialogHelper instance = new DialogHelper();

   private DialogHelper() {
   }

   public final void dismissDialog() {
      if(currentDialog != null && currentDialog.isShowing()){
         currentDialog.dismiss();
      }
   }
   public final void showConfirmDialog(Context context, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener cancelListener) {
      AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
      builder.setMessage(context.getString(R.string.dialog_resume_message));
      // Back presses and outside touches do not close the dialog, so only the two buttons and
      // their listeners end it.
      builder.setCancelable(false);
      builder.setNegativeButton(context.getString(R.string.cancelar), cancelListener);
      builder.setPositiveButton(context.getString(R.string.dialog_accept), listener);
      currentDialog = builder.create();
      currentDialog.show();
   }

   public final void showErrorDialog(Context context, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener cancelListener) {
      // A null context returns without showing anything. showConfirmDialog has no such check and
      // needs a non-null context.
      if (context == null) {
         return;
      }

      AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
      builder.setMessage(context.getString(R.string.dialog_error_message));
      builder.setCancelable(false);
      builder.setNegativeButton(context.getString(R.string.dialog_exit), cancelListener);
      builder.setPositiveButton(context.getString(R.string.dialog_accept), listener);
      currentDialog = builder.create();
      currentDialog.show();
   }
}
