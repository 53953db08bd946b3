// Stands in for the Braze Jetpack Compose content-card list's file class
// (com.braze.jetpackcompose.contentcards.ContentCardsListKt): of it the code calls only the
// obfuscated log-message lambdas, which give the message's name (and the card it names), and v, the
// list body of the compiled builder's mode 1.
package com.braze.jetpackcompose.contentcards

import com.braze.models.cards.Card
import com.braze.support.BrazeInternalMessage

object ContentCardsListKt {
    @JvmStatic fun a(card: Card): String = BrazeInternalMessage.of("ContentCardsListKt.a", arrayOf(card.id))
    @JvmStatic fun b(): String = BrazeInternalMessage.of("ContentCardsListKt.b", emptyArray())
    @JvmStatic fun d(card: Card): String = BrazeInternalMessage.of("ContentCardsListKt.d", arrayOf(card.id))
    @JvmStatic fun f(card: Card): String = BrazeInternalMessage.of("ContentCardsListKt.f", arrayOf(card.id))
    @JvmStatic fun g(): String = BrazeInternalMessage.of("ContentCardsListKt.g", emptyArray())
    @JvmStatic fun h(): String = BrazeInternalMessage.of("ContentCardsListKt.h", emptyArray())
    @JvmStatic fun j(card: Card): String = BrazeInternalMessage.of("ContentCardsListKt.j", arrayOf(card.id))
    @JvmStatic fun k(): String = BrazeInternalMessage.of("ContentCardsListKt.k", emptyArray())
    @JvmStatic fun n(card: Card): String = BrazeInternalMessage.of("ContentCardsListKt.n", arrayOf(card.id))
    @JvmStatic fun p(card: Card, other: Card): String = BrazeInternalMessage.of("ContentCardsListKt.p", arrayOf(card.id, other.id))
    @JvmStatic fun r(card: Card, other: Card): String = BrazeInternalMessage.of("ContentCardsListKt.r", arrayOf(card.id, other.id))
    @JvmStatic fun w(): String = BrazeInternalMessage.of("ContentCardsListKt.w", emptyArray())

    /**
     * The list body of the compiled builder's mode 1 (app.contentcards2.ContentCardsListBuilder): the
     * items as its mode 0 adds them, with no card highlighted and [cardStyling] for every card.
     */
    @JvmStatic
    fun v(
        cards: androidx.compose.runtime.snapshots.SnapshotStateList<Card>,
        placeholders: androidx.compose.runtime.snapshots.SnapshotStateList<Card>,
        onCardClick: ((Any?) -> Any?)?,
        itemScope: kotlinx.coroutines.CoroutineScope,
        listState: androidx.compose.runtime.snapshots.SnapshotStateList<Card>,
        itemContent: (Any?, Any?, Any?) -> Any?,
        onDismiss: ((Any?) -> Any?)?,
        cardStyling: com.braze.jetpackcompose.contentcards.styling.ContentCardStyling,
        emptyContent: ((Any?, Any?) -> Any?)?,
        emptyText: String?,
        styling: com.braze.jetpackcompose.contentcards.styling.ContentCardListStyling,
        scope: androidx.compose.foundation.lazy.LazyListScope,
    ): Any? = app.contentcards2.ContentCardsListBuilder(
        cards, onCardClick, itemScope, itemContent, androidx.compose.runtime.mutableIntStateOf(-1),
        onDismiss, cardStyling, cardStyling, placeholders, emptyContent, emptyText,
    ).invoke(scope)
}
