package app.compose.util

/**
 * The file facade of ComposeHelpers.kt (@file:JvmName("ComposeHelpers")) as Kotlin callers name it:
 * Kotlin cannot name a file facade, so this object hands on to the file's index checks.
 */
object ComposeHelpersFacade {
    @JvmStatic
    fun checkIndex(index: Int, size: Int) = app.compose.util.checkIndex(index, size)

    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) = app.compose.util.checkPositionIndex(index, size)
}

typealias ComposeHelpers = ComposeHelpersFacade
