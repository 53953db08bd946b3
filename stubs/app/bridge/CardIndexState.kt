// Stands in for Compose's MutableIntState under the readable name the compiled content-card list
// pieces use (app.bridge.CardIndexState): the index of the card the list scrolls to and highlights,
// as the app's own list (app.contentcards2.ContentCardList) keeps it.
package app.bridge

typealias CardIndexState = androidx.compose.runtime.MutableIntState
