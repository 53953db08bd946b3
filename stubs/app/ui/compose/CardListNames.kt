// Stands in for Compose's lazy-list scope, composable lambda and a remembered coroutine scope under the
// readable names the compiled Braze content-card list builder (app.contentcards2.ContentCardsListBuilder)
// uses: CardListScope/CardListContent are LazyListScope (addItem its static item(content)),
// TrackedComposableBlock the composable lambda j0.b_2 (tracked, key, block), ItemScopeState the scope
// the list's items launch their card dismissal in.
package app.ui.compose

typealias CardListScope = androidx.compose.foundation.lazy.LazyListScope
typealias CardListContent = androidx.compose.foundation.lazy.LazyListScope
typealias TrackedComposableBlock = j0.b_2
typealias ItemScopeState = kotlinx.coroutines.CoroutineScope
