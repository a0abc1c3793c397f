/* Stand-in: Compressor's Compression (the constraints set what compress does). */
package id.zelory.compressor.constraint

import android.graphics.Bitmap

class Compression {
    internal var width = Int.MAX_VALUE
    internal var height = Int.MAX_VALUE
    internal var quality = 100
    internal var format = Bitmap.CompressFormat.JPEG
    internal var maxFileSize = Long.MAX_VALUE
    internal var stepSize = 0
    internal var maxIteration = 0
    internal var minQuality = 0

    /**
     * Applies each constraint at once, so a later one of a kind overwrites; the library keeps a
     * list of constraints instead.
     */
    fun constraint(constraint: Constraint) = constraint.applyTo(this)

    abstract class Constraint {
        internal abstract fun applyTo(compression: Compression)
    }
}
