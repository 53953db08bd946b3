/*
 * Loading state that can keep showing the previous data, or null.
 */
package app.prefs.sync

data class Loading<out T>(
    val currentData: T?,
) : UiState<T>()
