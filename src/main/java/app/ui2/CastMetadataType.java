/*
 * Names the kinds of track and cast-screen metadata as fixed constants.
 */
package app.ui2;

public enum CastMetadataType {
    SONG_NAME,
    ARTIST_NAME,
    ARTWORK,
    CAST_BACK,
    CAST_LOGO
}
