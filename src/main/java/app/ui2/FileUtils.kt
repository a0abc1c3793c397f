/*
 * Turns a file on disk into a Base64 string, optionally shrinking it first with the Compressor
 * library under CompressConfig's settings.
 */
package app.ui2

import android.content.Context
import android.util.Base64
import id.zelory.compressor.Compressor
import kotlinx.coroutines.runBlocking
import java.io.File

object FileUtils {

    fun Context.encodeFile(filePath: String, recompress: Boolean): String =
        if (recompress) {
            var compressedImage = File(filePath)
            // Blocks the calling thread until the suspending compression finishes.
            runBlocking {
                compressedImage = Compressor.compress(
                    this@encodeFile,
                    compressedImage
                ) { CompressConfig.INSTANCE.invoke(this) }
            }
            Base64.encodeToString(compressedImage.readBytes(), Base64.NO_WRAP)
        } else {
            // DEFAULT flags insert line breaks, unlike the NO_WRAP output above.
            Base64.encodeToString(File(filePath).readBytes(), Base64.DEFAULT)
        }
}
