/* Stand-in: Compressor (id.zelory.compressor): re-encodes an image into the app's cache. */
package id.zelory.compressor

import id.zelory.compressor.constraint.Compression
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.IOException
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Compressor {
    /**
     * Decodes imageFile, scales it down to fit the resolution and writes it into cache/compressor
     * in the format at the quality; while that file is over the size limit it is written again at
     * a lower quality. The original file is left as it is.
     */
    suspend fun compress(context: Context, imageFile: File, compressionPatch: Compression.() -> Unit): File =
        withContext(Dispatchers.IO) {
            val settings = Compression().apply(compressionPatch)
            val decoded = imageFile.inputStream().use { BitmapFactory.decodeStream(it) }
                ?: throw IOException("Cannot decode $imageFile")
            val scale = minOf(1f, settings.width.toFloat() / decoded.width, settings.height.toFloat() / decoded.height)
            val bitmap = if (scale < 1f) {
                Bitmap.createScaledBitmap(
                    decoded,
                    (decoded.width * scale).roundToInt().coerceAtLeast(1),
                    (decoded.height * scale).roundToInt().coerceAtLeast(1),
                    true,
                )
            } else {
                decoded
            }
            val extension = when (settings.format) {
                Bitmap.CompressFormat.JPEG -> "jpg"
                Bitmap.CompressFormat.PNG -> "png"
                else -> "webp"
            }
            val directory = File(context.cacheDir, "compressor").apply { mkdirs() }
            val output = File(directory, "${imageFile.nameWithoutExtension}.$extension")
            var quality = settings.quality
            var iteration = 0
            while (true) {
                output.outputStream().use { bitmap.compress(settings.format, quality, it) }
                if (output.length() <= settings.maxFileSize || iteration++ >= settings.maxIteration ||
                    quality <= settings.minQuality
                ) {
                    break
                }
                quality = maxOf(quality - settings.stepSize, settings.minQuality)
            }
            output
        }
}
