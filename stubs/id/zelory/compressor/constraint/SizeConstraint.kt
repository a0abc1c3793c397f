/* Stand-in: Compressor's SizeConstraint. */
package id.zelory.compressor.constraint

/**
 * Lower the quality by stepSize while the file is over maxFileSize, at most maxIteration times and
 * not below minQuality.
 */
class SizeConstraint(
    private val maxFileSize: Long,
    private val stepSize: Int = 10,
    private val maxIteration: Int = 10,
    private val minQuality: Int = 10,
) : Compression.Constraint() {
    override fun applyTo(compression: Compression) {
        compression.maxFileSize = maxFileSize
        compression.stepSize = stepSize
        compression.maxIteration = maxIteration
        compression.minQuality = minQuality
    }
}
