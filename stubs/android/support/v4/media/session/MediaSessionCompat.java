/* Stand-in: the support library's MediaSessionCompat. */
package android.support.v4.media.session;

import android.content.Context;

public class MediaSessionCompat {
    public MediaSessionCompat(Context context, String tag) {
    }
}
