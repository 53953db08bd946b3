// Stands in for the Braze Jetpack Compose content-card list's file class
// (com.braze.jetpackcompose.contentcards.ContentCardsListKt): of it the code calls only the
// obfuscated log-message lambdas, which give the message's name (and the card it names).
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
}
