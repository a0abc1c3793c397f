package dialogs;

import android.app.Dialog;
import android.content.Context;

public final class BottomDialog extends Dialog {
    public static final int DEFAULT_INDEX = 0;

    public BottomDialog(Context context) {
        super(context);
    }
}
