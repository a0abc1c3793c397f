/*
 * Holds a background choice as a resource id and a URL, with value equality over both fields, so
 * two instances with the same pair compare and hash alike.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import keys.BackgroundKey;

public final class BackgroundImages {
    private Integer resource;
    private String url;

    public BackgroundImages() {
        this(null, null, 3);
    }

    /**
     * Bit 0 of mask drops num, so the no-argument constructor's mask 3 leaves resource null while
     * mask 2 with num 7 keeps 7; the string argument is not stored and url starts null, leaving
     * setUrl as its only setter.
     */
    public BackgroundImages(Integer num, String str, int mask) {
        Integer initialResource = (mask & 1) != 0 ? null : num;
        this.resource = initialResource;
        this.url = null;
    }

    public static BackgroundKey fromIndex(int index) {
        return BackgroundKey.of(index);
    }

    public final boolean hasUrl() {
        return this.url != null;
    }

    public final Integer getResource() {
        return this.resource;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String str) {
        this.url = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackgroundImages)) {
            return false;
        }
        BackgroundImages backgroundImages = (BackgroundImages) obj;
        if (!Intrinsics.areEqual(this.resource, backgroundImages.resource)) {
            return false;
        }
        return Intrinsics.areEqual(this.url, backgroundImages.url);
    }

    @Override
    public int hashCode() {
        Integer num = this.resource;
        // Null fields hash as 0, and the result is 31 times the resource hash plus the url hash;
        // with resource 7 and no url it is 217.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.url;
        int i = 0;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "BackgroundImages(resource=" + this.resource + ", url=" + ((Object) this.url) + ')';
    }
}
