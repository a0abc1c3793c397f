package metadata

/**
 * What is on air now: artist, song and the cover image URL.
 */
data class RadioMetadata(val artist: String?, val song: String?, val image: String?)
