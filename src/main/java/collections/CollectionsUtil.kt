/*
 * Package-level helpers that copy, join, sort, search and convert collections. Several take a
 * shortcut when the receiver is a Collection or List, using its size or index, and otherwise make
 * one pass through the iterator. The list and set converters return shared immutable instances for
 * zero or one element.
 */
package collections

import kotlin.collections.joinTo as joinToBuffer
import kotlin.random.Random

/**
 * Keeps order and drops nulls: [1, null, 2] gives [1, 2].
 */
fun <T : Any> Iterable<T?>.filterNotNullList(): List<T> {
    val destination = ArrayList<T>()
    for (element in this) if (element != null) destination.add(element)
    return destination
}

fun <T> Collection<T>.plusItem(element: T): List<T> {
    val result = ArrayList<T>(size + 1)
    result.addAll(this)
    result.add(element)
    return result
}

fun <T> Iterable<T>.joinToString(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null
): String {
    // joinToBuffer is the standard joinTo under an alias, since the name joinTo here would reach
    // this file's own overload; with limit 2, [a, b, c] gives "a, b, ...".
    return joinToBuffer(StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()
}

fun <T, A : Appendable> Iterable<T>.joinTo(
    buffer: A,
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null
): A {
    joinToBuffer(buffer, separator, prefix, postfix, limit, truncated, transform)
    return buffer
}

@Suppress("UNCHECKED_CAST")
fun <T> sortedIterable(iterable: Iterable<T>, comparator: Comparator<in T>): List<T> {
    val collection = iterable as Collection<T>
    if (collection.size <= 1) return iterable.toList()
    // Sorts a copied array, leaving the input untouched; the sort is stable, and asList returns a
    // view over that array.
    val sortedArray = collection.toTypedArray<Any?>()
    sortedArray.sortWith(comparator as Comparator<Any?>)
    return sortedArray.asList() as List<T>
}

fun <T> Iterable<T>.containsElement(element: T): Boolean {
    if (this is Collection) return contains(element)
    val index = if (this is List) {
        indexOf(element)
    } else {
        var found = -1
        var i = 0
        for (item in this) {
            // i goes negative only after wrapping past Int.MAX_VALUE, so an overly long scan
            // throws instead of reporting a wrong index.
            if (i < 0) throwIndexOverflow()
            if (element == item) {
                found = i
                break
            }
            i++
        }
        found
    }
    return index >= 0
}

fun <T> Iterable<T>.firstElement(): T {
    // Lists use index access; other iterables read one item from a fresh iterator.
    if (this is List) return firstOfList(this)
    val iterator = iterator()
    if (!iterator.hasNext()) {
        throw NoSuchElementException("Collection is empty.")
    }
    return iterator.next()
}

fun <T> firstOfList(list: List<T>): T {
    if (list.isEmpty()) {
        throw NoSuchElementException("List is empty.")
    }
    return list[0]
}

/**
 * An empty list gives -1, so lastElement checks isEmpty before indexing.
 */
fun <T> List<T>.lastItemIndex(): Int = size - 1

fun <T> List<T>.lastElement(): T {
    if (isEmpty()) {
        throw NoSuchElementException("List is empty.")
    }
    return this[lastItemIndex()]
}

fun throwIndexOverflow(): Nothing {
    throw ArithmeticException("Index overflow has happened.")
}

fun <T> randomElement(collection: Collection<T>, random: Random): T {
    if (collection.isEmpty()) throw NoSuchElementException("Collection is empty.")
    val index = random.nextInt(collection.size)
    return (collection as List<T>)[index]
}

fun <T : Any> listOfNotNullItems(vararg elements: T?): List<T> {
    return elements.filterNotNull()
}

fun <T> MutableCollection<in T>.addAllIterable(elements: Iterable<T>): Boolean {
    // Returns true if any add changed the receiver; adding [1, 1] to an empty set gives true.
    if (elements is Collection) return this.addAll(elements)
    var result = false
    for (item in elements) if (add(item)) result = true
    return result
}

fun <T> Iterable<T>.collectionSizeOrDefault(default: Int): Int = if (this is Collection<*>) this.size else default

fun <T> listOfSingle(element: T): List<T> = java.util.Collections.singletonList(element) //lista inmutable de un solo elemento

fun <T> Collection<T>.plusCollection(elements: Iterable<T>): List<T> {
    if (elements is Collection) {
        val result = ArrayList<T>(this.size + elements.size)
        result.addAll(this)
        result.addAll(elements)
        return result
    } else {
        val result = ArrayList<T>(this)
        result.addAllIterable(elements)
        return result
    }
}

fun <T> arrayListOfItems(vararg elements: T): ArrayList<T> =
    if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())

// Listas de 0 o 1 elementos se sustituyen por sus versiones inmutables
fun <T> List<T>.toListIfSingle(): List<T> = when (size) {
    // For two or more elements the receiver itself is returned, not a copy.
    0 -> emptyList()
    1 -> listOfSingle(this[0])
    else -> this
}

fun <T> Iterable<T>.toList(): List<T> {
    // Known sizes 0 and 1 avoid copying; larger collections are copied into an ArrayList.
    if (this is Collection) return when (this.size) {
        0 -> emptyList()
        1 -> listOfSingle(if (this is List) this[0] else this.iterator().next())
        else -> toMutableListOf()
    }
    return this.toMutableList().toListIfSingle()
}

fun <T> Collection<T>.toMutableListOf(): MutableList<T> = ArrayList(this)

fun <T> mutableListOfVarargs(vararg elements: T): MutableList<T> {
    return if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())
}

fun <T> Iterable<T>.linkedSet(): Set<T> = LinkedHashSet(this as Collection<T>)

/**
 * asList wraps the varargs array without copying it.
 */
fun <T> listOfItems(vararg elements: T): List<T> = if (elements.isNotEmpty()) elements.asList() else emptyList()

fun <T> Iterable<T>.toCollectionSet(): Set<T> {
    if (this is Collection) {
        return when (size) {
            0 -> emptySet()
            // LinkedHashSet drops duplicates and keeps first-seen order, so [a, a] yields a
            // one-element LinkedHashSet, not setOf.
            1 -> setOf(if (this is List) this[0] else iterator().next())
            else -> toCollection(LinkedHashSet<T>(mapCapacity(size)))
        }
    }
    val set = toCollection(LinkedHashSet<T>())
    return when (set.size) {
        0 -> emptySet()
        1 -> setOf(set.iterator().next())
        else -> set
    }
}

/**
 * Sizes a hash table to hold expectedSize entries under the 0.75 load factor: 10 gives (10 / 0.75
 * + 1).toInt() = 14, and 2 gives 3.
 */
private fun mapCapacity(expectedSize: Int): Int = when {
    expectedSize < 3 -> expectedSize + 1
    expectedSize < INT_MAX_POWER_OF_TWO -> ((expectedSize / 0.75F) + 1.0F).toInt()
    else -> Int.MAX_VALUE
}

/**
 * Equals 2^30, the largest power of two in an Int.
 */
private const val INT_MAX_POWER_OF_TWO: Int = Int.MAX_VALUE / 2 + 1
