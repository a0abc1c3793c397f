/* Stand-in: Compressor's FormatConstraint. */
package T5

import android.graphics.Bitmap

class d_2(private val format: Bitmap.CompressFormat) : a_2.Constraint() {
    override fun applyTo(compression: a_2) {
        compression.format = format
    }
}
