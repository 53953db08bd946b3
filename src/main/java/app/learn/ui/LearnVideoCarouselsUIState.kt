package app.learn.ui

/**
 * Data class equality compares the carousels' elements in order.
 */
data class LearnVideoCarouselsUIState (
    val carouselsList: List<Any>
)
