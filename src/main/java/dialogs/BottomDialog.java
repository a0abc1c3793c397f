/*
 * A plain Dialog bound to the given context, adding no behaviour of its own.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;

public final class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context);
    }
}
