package result

/**
 * The outcome of one backend call: SUCCESS with its data, or ERROR with a message.
 */
data class Result<out T>(val status: Status, val data: T?, val error: Throwable?, val message: String?) {
    enum class Status { SUCCESS, ERROR }
}
