// Stands in for Jetpack Compose's LazyListState under the name list.CardListState (the content
// page's list state, scrolled back to its first item when the app bar is asked to).
package list

typealias CardListState = androidx.compose.foundation.lazy.LazyListState
