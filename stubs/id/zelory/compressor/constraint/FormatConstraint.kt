/* Stand-in: Compressor's FormatConstraint. */
package id.zelory.compressor.constraint

import android.graphics.Bitmap

class FormatConstraint(private val format: Bitmap.CompressFormat) : Compression.Constraint() {
    override fun applyTo(compression: Compression) {
        compression.format = format
    }
}
