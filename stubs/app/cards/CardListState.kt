// Stands in for Jetpack Compose's LazyListState under the name the decompiled Java casts to
// (app.cards.CardListState); items are layoutInfo.visibleItemsInfo.
package app.cards

interface CardListState : app.scroll.ListSource
