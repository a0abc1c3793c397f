/*
 * Moshi-decoded track artist, song and image; an absent artist or song defaults to empty, an
 * absent image to null, and all three pass unchanged into RadioMetadata.
 */
package com.gartaza.radio2.core.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import metadata.RadioMetadata

@JsonClass(generateAdapter = true)
data class ReaderApiRadioProperty(
    @Json(name = "artist") var artist: String? = "",
    @Json(name = "song") var song: String? = "",
    @Json(name = "image") var image: String? = null
) {
    fun toMetadata(): RadioMetadata = RadioMetadata(artist, song, image)
}
