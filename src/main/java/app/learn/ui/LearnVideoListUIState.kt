/*
 * Wraps the video list for the UI; equality compares the list's contents.
 */
package app.learn.ui

data class LearnVideoListUiState(
    val videoList: ArrayList<Any>
)
