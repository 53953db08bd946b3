/*
 * Finished state carrying the loaded data, covariant in T like Loading.
 */
package app.prefs.sync

data class Success<out T>(
    val data: T
) : UiState<T>()
