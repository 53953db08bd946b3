// Stands in for Compose's LazyListState under the name app.contentcards2.ScrollHighlightCoroutine
// imports it by (app.ui.compose.CardListState), as app.auth2.CardListState and list.CardListState do.
package app.ui.compose

typealias CardListState = androidx.compose.foundation.lazy.LazyListState
