/*
 * Defines a random source whose subclasses supply raw bits and ints, with a shared range method
 * built on them. The Default companion forwards every call to one platform-supplied instance and
 * stays the same singleton across serialization.
 */
package app.random

import app.platform.PlatformDefaults
import java.io.Serializable

abstract class Random internal constructor() {

    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextInt(): Int

    abstract fun nextInt(until: Int): Int

    open fun nextInt(from: Int, until: Int): Int {
        require(until > from) { "Random range is empty: [$from, $until)." }
        val n = until - from

        // The range width overflowed: draw until a value falls inside the range.
        if (n <= 0 && n != Int.MIN_VALUE) {
            while (true) {
                val rnd = nextInt()
                if (rnd in from until until) return rnd
            }
        } else if (n and -n == n) {
            val bitCount = 31 - java.lang.Integer.numberOfLeadingZeros(n)
            return nextBits(bitCount) + from
        } else {
            while (true) {
                val bits = nextInt().ushr(1)
                val rnd = bits % n
                // Redraws when the block of n values starting at bits - rnd would run past
                // Int.MAX_VALUE and wrap negative, so every remainder is equally likely.
                if (bits - rnd + (n - 1) >= 0) {
                    return rnd + from
                }
            }
        }
    }

    companion object Default : Random(), Serializable {
        private val default: Random = PlatformDefaults.implementation.defaultRandom()

        override fun nextBits(bitCount: Int): Int = default.nextBits(bitCount)
        override fun nextInt(): Int = default.nextInt()
        override fun nextInt(until: Int): Int = default.nextInt(until)
        override fun nextInt(from: Int, until: Int): Int = default.nextInt(from, until)

        private object Serialized : java.io.Serializable {
            private fun readResolve(): Any = Random.Default
        }

        /**
         * Serialization writes Serialized instead, whose readResolve returns Random.Default, so
         * deserializing never yields a second instance.
         */
        private fun writeReplace(): Any = Serialized
    }
}
