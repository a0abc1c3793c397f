/*
 * Says where a track's cover image comes from: the default, the program or the artist.
 */
package app.ui2;

public enum CoverType {
    DEFAULT_COVER,
    PROGRAM_COVER,
    ARTIST_COVER
}
