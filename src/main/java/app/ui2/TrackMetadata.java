/*
 * Immutable value holding a track's artist, song, cover URL and cover type, with field-by-field
 * equality and hashing.
 */
package app.ui2;

import java.util.Objects;

public final class TrackMetadata {
   private final String artist;
   private final String song;
   private final String url;
   private final CoverType typeImage;

   public TrackMetadata(String artist, String song, String url, CoverType typeImage) {
      this.artist = artist;
      this.song = song;
      this.url = url;
      this.typeImage = typeImage;
   }

   public final String getArtist() {
      return this.artist;
   }

   public final String getSong() {
      return this.song;
   }

   public final String getUrl() {
      return this.url;
   }

   public final CoverType getTypeImage() {
      return this.typeImage;
   }

   /**
    * Instances are equal only when all four fields match. Strings are compared by content, with
    * null allowed, and the CoverType values by identity.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TrackMetadata)) {
         return false;
      } else {
         TrackMetadata that = (TrackMetadata) other;
         if (!Objects.equals(this.artist, that.artist)) {
            return false;
         } else if (!Objects.equals(this.song, that.song)) {
            return false;
         } else if (!Objects.equals(this.url, that.url)) {
            return false;
         } else {
            return this.typeImage == that.typeImage;
         }
      }
   }

   public int hashCode() {
      // The hash dereferences artist, song and typeImage, so those three must be non-null or
      // hashCode throws NullPointerException. url alone may be null and then adds 0.
      int result = this.artist.hashCode();
      result = result * 31 + this.song.hashCode();
      String url = this.url;
      return (result * 31 + (url == null ? 0 : url.hashCode())) * 31 + this.typeImage.hashCode();
   }

   public String toString() {
      // The text label is "MetadataPass", not the class name, so logs show this object under that
      // name.
      return "MetadataPass(artist=" + this.artist + ", song=" + this.song + ", url=" + this.url + ", typeImage=" + this.typeImage + ')';
   }
}
