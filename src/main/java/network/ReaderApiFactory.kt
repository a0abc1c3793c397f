/*
 * Builds a Retrofit client for the metadata endpoint on the app's base URL, with Moshi turning
 * response bodies into ReaderApiRadioProperty.
 */
package network

import android.content.Context
import app.ui2.AppSettings
import com.gartaza.radio2.core.retrofit.model.ReaderApiRadioProperty
import com.squareup.moshi.Moshi
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Builds the now-playing metadata service on the backend's base URL.
 */
object ReaderApiFactory {
    interface ReaderApi {
        /**
         * The id fills the path, so radio 5 requests metadata/5 relative to the base URL; the
         * Response wrapper hands non-2xx statuses to the caller instead of throwing.
         */
        @GET("metadata/{radioId}")
        suspend fun getMetadata(@Path("radioId") radioId: Int): Response<ReaderApiRadioProperty>
    }

    fun create(context: Context): ReaderApi = Retrofit.Builder()
        .baseUrl(AppSettings.baseUrl())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build()
        .create(ReaderApi::class.java)
}
