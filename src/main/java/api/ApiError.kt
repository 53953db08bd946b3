package api

/**
 * The one error value of the backend client: an HTTP status (or a custom code such as -1000 for
 * "password.reset.required" and -1001 for "invalid.password.insecure"), the message, the causes the
 * server gave and the exception that ended the call. Callers name it under several packages; they
 * all point here.
 */
data class ApiError(
    @JvmField val code: Int = 0,
    @JvmField val message: String? = null,
    @JvmField val details: List<String>? = null,
    @JvmField val exception: Throwable? = null,
) {
    /** The causes the server listed in its error body. */
    val causes: List<String>? get() = details

    /** `error` is a message or the exception that ended the call. */
    constructor(error: Any?) : this(message = error as? String ?: (error as? Throwable)?.message, exception = error as? Throwable)

    constructor(throwable: Throwable?) : this(message = throwable?.message, exception = throwable)

    /**
     * The form Java callers use with Kotlin's default-argument mask: a set bit i gives parameter i
     * its default.
     */
    constructor(code: Int, message: String?, details: List<String>?, exception: Throwable?, mask: Int) : this(
        if (mask and 1 != 0) 0 else code,
        if (mask and 2 != 0) null else message,
        if (mask and 4 != 0) null else details,
        if (mask and 8 != 0) null else exception,
    )
}
