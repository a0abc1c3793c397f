/*
 * Copies a collection's elements into arrays and trusts the iterator over the reported size. When
 * iteration yields more elements than reported, the array grows; when it yields fewer, the array
 * is trimmed. The result length always equals the count actually iterated.
 */
package app.collections

import java.util.Arrays

/**
 * One shared instance is returned for every empty collection.
 */
private val EMPTY = arrayOf<Any?>()

fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    if (size == 0) return EMPTY

    val iterator = iterator()
    if (!iterator.hasNext()) return EMPTY

    var result = arrayOfNulls<Any?>(size)
    var i = 0

    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result

            // Grow the array exponentially.
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = Arrays.copyOf(result, newSize)
        } else {
            if (!iterator.hasNext()) return Arrays.copyOf(result, i)
        }
    }
}

fun <T> Collection<*>.toArray(array: Array<T>): Array<T> {
    var resultArray: Array<T?>

    val size = size
    if (size == 0) {
        @Suppress("UNCHECKED_CAST")
        if (array.isNotEmpty()) (array as Array<T?>)[0] = null
        return array
    }

    val iterator = iterator()
    if (!iterator.hasNext()) {
        @Suppress("UNCHECKED_CAST")
        if (array.isNotEmpty()) (array as Array<T?>)[0] = null
        return array
    }

    @Suppress("UNCHECKED_CAST")
    resultArray = if (size <= array.size) {
        array as Array<T?>
    } else {
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T?>
    }

    var i = 0

    while (true) {
        @Suppress("UNCHECKED_CAST") resultArray[i++] = iterator.next() as T?
        if (i >= resultArray.size) {
            @Suppress("UNCHECKED_CAST")
            if (!iterator.hasNext()) return resultArray as Array<T>

            // Grow the array exponentially.
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            @Suppress("UNCHECKED_CAST") resultArray = Arrays.copyOf(resultArray, newSize) as Array<T?>
        } else {
            if (!iterator.hasNext()) {
                if (resultArray !== array) {
                    // The resulting array must not contain 'null's on the trailing positions
                    @Suppress("UNCHECKED_CAST") return Arrays.copyOf(resultArray, i) as Array<T>
                }
                // Only reached while the caller's own array is still in use and has room past i;
                // slots after this one keep their old contents.
                resultArray[i] = null // null-terminate
                @Suppress("UNCHECKED_CAST")
                return resultArray as Array<T>
            }
        }
    }
}
