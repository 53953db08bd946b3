// Stands in for Jetpack Compose (androidx.compose.ui.util): the index-based list helpers.
package androidx.compose.ui.util

inline fun <T> List<T>.fastAll(predicate: (T) -> Boolean): Boolean {
    for (i in indices) if (!predicate(this[i])) return false
    return true
}

inline fun <T> List<T>.fastForEach(action: (T) -> Unit) {
    for (i in indices) action(this[i])
}

fun <T> Array<out T>.fastJoinToString(separator: CharSequence = ", ", transform: ((T) -> CharSequence)? = null): String =
    joinToString(separator, transform = transform)

/**
 * Takes only a separator and a transform, while Compose's also takes a prefix, postfix and limit.
 */
fun <T> List<T>.fastJoinToString(separator: CharSequence = ", ", transform: ((T) -> CharSequence)? = null): String =
    joinToString(separator, transform = transform)
