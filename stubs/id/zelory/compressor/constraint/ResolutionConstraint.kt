/* Stand-in: Compressor's ResolutionConstraint (scale down to fit width x height). */
package id.zelory.compressor.constraint

class ResolutionConstraint(private val width: Int, private val height: Int) : Compression.Constraint() {
    override fun applyTo(compression: Compression) {
        compression.width = width
        compression.height = height
    }
}
