/*
 * Wraps the carousel list for the UI; equality and copy follow that list.
 */
package app.learn.ui

data class LearnVideoCarouselsUiState (
    val carouselsList: List<Any>
)
