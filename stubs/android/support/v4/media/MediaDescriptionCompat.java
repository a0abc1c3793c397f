/* Stand-in: the support library's MediaDescriptionCompat and its Builder. */
package android.support.v4.media;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.os.Bundle;

public final class MediaDescriptionCompat {
    private final CharSequence title;
    private final CharSequence description;
    private final Bitmap iconBitmap;
    private final Bundle extras;

    private MediaDescriptionCompat(Builder builder) {
        title = builder.title;
        description = builder.description;
        iconBitmap = builder.iconBitmap;
        extras = builder.extras;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getDescription() {
        return description;
    }

    public Bitmap getIconBitmap() {
        return iconBitmap;
    }

    public Bundle getExtras() {
        return extras;
    }

    /** The platform's MediaDescription with the same fields. */
    public Object getMediaDescription() {
        // Only the title, description, icon bitmap and extras reach the platform description; the
        // support library's version also carries the media id, the subtitle and the icon and media
        // URIs.
        return new MediaDescription.Builder().setTitle(title).setDescription(description)
                .setIconBitmap(iconBitmap).setExtras(extras).build();
    }

    public static final class Builder {
        private CharSequence title;
        private CharSequence description;
        private Bitmap iconBitmap;
        private Bundle extras;

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        public Builder setIconBitmap(Bitmap iconBitmap) {
            this.iconBitmap = iconBitmap;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public MediaDescriptionCompat build() {
            return new MediaDescriptionCompat(this);
        }
    }
}
