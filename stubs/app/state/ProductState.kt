// Stand-in for the four-slot state a library keeps in FeedRepository's mode-8 state flow.
package app.state

data class ProductState(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?)
