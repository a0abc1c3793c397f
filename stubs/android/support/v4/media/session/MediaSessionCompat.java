/* Stand-in: the support library's MediaSessionCompat; it hands on to the platform's MediaSession. */
package android.support.v4.media.session;

import android.content.Context;
import android.media.MediaDescription;
import android.media.session.MediaSession;
import android.support.v4.media.MediaDescriptionCompat;

import java.util.ArrayList;
import java.util.List;

public class MediaSessionCompat {
    private final MediaSession session;

    public MediaSessionCompat(Context context, String tag) {
        session = new MediaSession(context, tag);
    }

    public void setActive(boolean active) {
        session.setActive(active);
    }

    public void setQueue(List<QueueItem> queue) {
        // A null queue fails here with a NullPointerException, whereas the support library passes
        // null on to clear the session's queue.
        List<MediaSession.QueueItem> items = new ArrayList<>();
        for (QueueItem item : queue) {
            items.add(new MediaSession.QueueItem((MediaDescription) item.description.getMediaDescription(), item.id));
        }
        session.setQueue(items);
    }

    /** The platform session. */
    public Object getMediaSession() {
        return session;
    }

    public void release() {
        session.release();
    }

    public static final class QueueItem {
        private final MediaDescriptionCompat description;
        private final long id;

        public QueueItem(MediaDescriptionCompat description, long id) {
            this.description = description;
            this.id = id;
        }
    }
}
