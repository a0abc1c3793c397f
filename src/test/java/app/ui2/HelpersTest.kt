/*
 * Checks the app's small helpers under Robolectric. These are a stable sort that leaves its input
 * alone, a truncating join, firstElement on empty input and toArray driven by iteration. They also
 * cover the default Random's range handling, a countdown that ticks each second and then clicks
 * the screen's action button, and the screen-diagonal calculation.
 */
package app.ui2

import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import app.collections.toArray
import app.random.Random
import callback.CountdownCallback
import collections.firstElement
import collections.joinToString
import collections.sortedIterable
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import screen.CountdownScreen
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Reports a fixed size that can disagree with its items, to show that toArray follows the
     * iterator.
     */
    private class Sized(override val size: Int, val items: List<Int>) : AbstractCollection<Int>() {
        override fun iterator() = items.iterator()
    }

    @Test
    fun collectionHelpers() {
        val words = listOf("pear", "fig", "apple", "kiwi")
        // pear and kiwi both have 4 letters and keep their input order, so the sort is stable.
        assertEquals(listOf("fig", "pear", "kiwi", "apple"), sortedIterable(words, compareBy { it.length }))
        assertEquals(listOf("pear", "fig", "apple", "kiwi"), words)
        // A limit of 2 keeps two items and marks the rest with the "..." truncation.
        assertEquals("<pear|fig|...>", words.joinToString("|", "<", ">", 2))
        assertThrows(NoSuchElementException::class.java) { emptySequence<Int>().asIterable().firstElement() }
        // The iterator, not size, decides what is copied.
        assertArrayEquals(arrayOf<Any?>(7, 8), Sized(5, listOf(7, 8)).toArray())
        assertArrayEquals(arrayOf<Any?>(1, 2, 3), Sized(1, listOf(1, 2, 3)).toArray())
        // Into a larger array, the slot after the last item becomes null and the remaining slots
        // keep their 0s.
        assertArrayEquals(arrayOf(7, 8, null, 0, 0, 0), Sized(5, listOf(7, 8)).toArray(arrayOf(0, 0, 0, 0, 0, 0)))
    }

    @Test
    fun defaultRandomDrawsEveryValueOfARangeAndRefusesAnEmptyOne() {
        for (range in listOf(5 until 13, -3 until 4)) {
            assertEquals(range.toSet(), (1..2000).map { Random.nextInt(range.first, range.last + 1) }.toSet())
        }
        // The span of 4 billion is larger than Int.MAX_VALUE, so this draw covers the overflowing
        // width.
        assertTrue(Random.nextInt(-2_000_000_000, 2_000_000_000) in -2_000_000_000 until 2_000_000_000)
        assertThrows(IllegalArgumentException::class.java) { Random.nextInt(3, 3) }
    }

    @Test
    fun countdownShowsEachSecondThenClicksTheScreensButton() {
        ShadowChoreographer.setPaused(true) // the fade's frames do not move the clock on
        val text = TextView(context)
        var clicks = 0
        val button = Button(context).apply { setOnClickListener { clicks++ } }
        val countdown = CountdownAnimator(text, 2)
        countdown.setListener(CountdownCallback(object : CountdownScreen {
            override fun getActionButton(): View = button
        }))
        val looper = shadowOf(Looper.getMainLooper())

        countdown.start()
        looper.idle()
        assertEquals("2", text.text.toString())
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("1", text.text.toString())
        assertEquals(0, clicks)
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, text.visibility)
        assertEquals(1, clicks)

        countdown.start()
        // Stopping before any tick cancels the pending seconds, so no second click comes.
        countdown.stop()
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals(1, clicks)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun smallHelpers() {
        // The diagonal is sqrt(2.25² + 4²) = sqrt(21.0625), about 4.589 inches.
        val windowManager = context.getSystemService(WindowManager::class.java)
        // 720 x 1280 px at 320 dpi: 2.25 x 4 inches
        assertEquals(4.589, ScreenUtils.getScreenDiagonalInches(windowManager, context.resources), 0.001)
    }
}
