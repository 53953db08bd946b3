package app.diagnostics

/**
 * Stands in for Compose's internal precondition helpers (throwIllegalStateException /
 * throwIllegalArgumentException of compose ui-text) under the name the tree's copy of Compose
 * text's PlaceholderSpan calls them by.
 */
object Diagnostics {
    fun warn(message: String): Nothing = throw IllegalStateException(message)

    fun error(message: String): Nothing = throw IllegalArgumentException(message)
}
