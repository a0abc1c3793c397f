/*
 * Serves radio metadata either once on demand or as a polling flow run on the IO dispatcher.
 */
package reader

import app.ui2.AppSettings
import com.gartaza.radio2.core.retrofit.model.ReaderApiRadioProperty
import result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ReaderApiRepository(private val datasource: ReaderApiDataSourceImpl) {

    // Emits fresh metadata once per second for as long as polling stays enabled.
    fun fetchMetadata() = flow<Result<ReaderApiRadioProperty>> {
        while (true) {
            // Checked before each request; once it is off, the flow completes.
            if (AppSettings.isPolling())
                emit(datasource.getMetadata())
            else
                break
            // The wait follows each response, so spacing is one second plus request time.
            delay(1000)
        }
    }.flowOn(Dispatchers.IO)

    suspend fun getMetadata() = datasource.getMetadata()
}
