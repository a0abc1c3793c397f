package attributes;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

/**
 * Opens links in whatever app handles them, and tints text.
 */
public final class IntentHelper {
    public static void openLink(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        openLink(context, url);
    }

    public static void applyTint(TextView view, int color) {
        view.setTextColor(color);
    }
}
