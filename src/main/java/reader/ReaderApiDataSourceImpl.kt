package reader

import android.content.Context
import kotlinx.coroutines.CancellationException
import network.ReaderApiFactory
import com.gartaza.radio2.core.retrofit.model.ReaderApiRadioProperty
import result.Result
import retrofit2.Response

class ReaderApiDataSourceImpl(context: Context) {
    private val source = ReaderApiFactory.create(context)

    /**
     * Any thrown failure, such as a network or parsing error, becomes an ERROR result; a
     * cancellation goes on to the caller. A non-2xx response carries the supplied message instead.
     */
    private suspend fun <T> getResponse(
        request: suspend () -> Response<T>,
        errorMessage: String
    ): Result<T> = try {
        request().run {
            // A successful response can still have a null body, so SUCCESS does not guarantee
            // data.
            if (isSuccessful) Result(Result.Status.SUCCESS, body(), null, null)
            else Result(Result.Status.ERROR, null, null, errorMessage)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result(Result.Status.ERROR, null, null, "Unknown Error: ${e.localizedMessage}")
    }

    suspend fun getMetadata(): Result<ReaderApiRadioProperty> = getResponse(
        { source.getMetadata(9) },
        "Error no fue posible realizar la consulta"
    )
}
