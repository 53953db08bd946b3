// Stands in for a top-level log-message lambda of Braze's Jetpack Compose content-card list under its
// obfuscated name s (what the list logs of a custom card's render result): a plain text naming it.
package com.braze.jetpackcompose.contentcards

import com.braze.models.cards.Card
import com.braze.support.BrazeInternalMessage
import kotlin.jvm.internal.H_2

fun s(card: Card, resultRef: H_2): String = BrazeInternalMessage.of("ContentCardsListKt.s", arrayOf<Any?>(card.id, resultRef.a))
