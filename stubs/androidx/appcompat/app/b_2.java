/* Stand-in: AndroidX AlertDialog, obfuscated; a_2 is its Builder (c = setCustomTitle, e = setItems) */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class b_2 {
    public static class a_2 extends AlertDialog.Builder {
        public a_2(Context context) {
            super(context, 0);
        }

        public a_2 c(View title) {
            builder.setCustomTitle(title);
            return this;
        }

        public a_2 e(CharSequence[] items, DialogInterface.OnClickListener listener) {
            builder.setItems(items, listener);
            return this;
        }
    }
}
