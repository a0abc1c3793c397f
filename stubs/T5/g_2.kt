/* Stand-in: Compressor's SizeConstraint, as Java calls its default-argument constructor. */
package T5

/**
 * Lower the quality by stepSize while the file is over maxFileSize, at most maxIteration times and
 * not below minQuality. mask is Kotlin's default-argument mask: bit 3 (8) gives minQuality its
 * default, 10.
 */
class g_2(
    private val maxFileSize: Long,
    private val stepSize: Int,
    private val maxIteration: Int,
    minQuality: Int,
    mask: Int,
) : a_2.Constraint() {
    private val minQuality = if ((mask and 8) != 0) 10 else minQuality

    override fun applyTo(compression: a_2) {
        compression.maxFileSize = maxFileSize
        compression.stepSize = stepSize
        compression.maxIteration = maxIteration
        compression.minQuality = minQuality
    }
}
