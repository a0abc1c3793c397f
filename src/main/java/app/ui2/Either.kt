package app.ui2

/**
 * Both sides are named on Left and Right, so Java callers can build the Either they pass.
 */
sealed class Either<out L, out R> {
    data class Left<out L, out R>(val l: L) : Either<L, R>()
    data class Right<out L, out R>(val r: R) : Either<L, R>()
}
