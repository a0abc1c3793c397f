/* Stand-in: Compressor's QualityConstraint (0-100). */
package T5

class e_2(private val quality: Int) : a_2.Constraint() {
    override fun applyTo(compression: a_2) {
        compression.quality = quality
    }
}
