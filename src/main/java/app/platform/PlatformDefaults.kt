package app.platform

import app.random.Random

/**
 * The platform's defaults. Random.Default draws from defaultRandom(), whose bits come from
 * Kotlin's own default generator.
 */
class PlatformDefaults {
    fun defaultRandom(): Random = KotlinRandom()

    private class KotlinRandom : Random() {
        override fun nextBits(bitCount: Int): Int = kotlin.random.Random.nextBits(bitCount)
        override fun nextInt(): Int = kotlin.random.Random.nextInt()
        override fun nextInt(until: Int): Int = kotlin.random.Random.nextInt(until)
    }

    companion object {
        val implementation = PlatformDefaults()
    }
}
