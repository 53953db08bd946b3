// Stands in for Jetpack Compose's LazyListState under the name app.auth2.CardListState (the list
// state a job scrolls back to its first item).
package app.auth2

typealias CardListState = androidx.compose.foundation.lazy.LazyListState
