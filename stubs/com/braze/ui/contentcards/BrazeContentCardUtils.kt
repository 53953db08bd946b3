// Stand-in for the Braze SDK class com.braze.ui.contentcards.BrazeContentCardUtils: its default card handling, and its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui.contentcards

import com.braze.support.BrazeInternalMessage

open class BrazeContentCardUtils {
    companion object {
        /** Braze's default handling: drops control, dismissed and expired cards; pinned first, then newest first. */
        @JvmStatic
        fun defaultCardHandling(cards: List<com.braze.models.cards.Card>): List<com.braze.models.cards.Card> =
            cards.filter { !it.isControl && !it.isDismissed && !it.isExpired }
                .sortedWith(compareByDescending<com.braze.models.cards.Card> { it.isPinned }.thenByDescending { it.updated })

        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeContentCardUtils.b", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeContentCardUtils.c", args)
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeContentCardUtils.d", args)
        @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeContentCardUtils.f", args)
    }
}
