package mapping

/** A server answer that could not be mapped: an HTTP-like [code] and the cause. */
data class MappingError(val code: Int, val message: String? = null, val cause: Throwable? = null)
