package app.ui2

/**
 * Nothing fills the unused side, so covariance lets Left or Right stand for any Either.
 */
sealed class Either<out L, out R> {
    data class Left<out L>(val l: L) : Either<L, Nothing>()
    data class Right<out R>(val r: R) : Either<Nothing, R>()
}
