/* Stand-in: Compressor's ResolutionConstraint (scale down to fit width x height). */
package T5

class f_2(private val width: Int, private val height: Int) : a_2.Constraint() {
    override fun applyTo(compression: a_2) {
        compression.width = width
        compression.height = height
    }
}
