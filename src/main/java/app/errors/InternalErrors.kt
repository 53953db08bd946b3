package app.errors

/** Fails an internal consistency check of the UI node tree. */
object InternalErrors {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
