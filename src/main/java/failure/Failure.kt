package failure

/**
 * The error side of a ResponseCallback result, under the name the Kotlin callers use.
 */
typealias Failure = app.error.ErrorType
