/* Stand-in: Compressor's QualityConstraint (0-100). */
package id.zelory.compressor.constraint

class QualityConstraint(private val quality: Int) : Compression.Constraint() {
    override fun applyTo(compression: Compression) {
        compression.quality = quality
    }
}
