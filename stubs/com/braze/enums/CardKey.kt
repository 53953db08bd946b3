// Stand-in for the Braze SDK enum com.braze.enums.CardKey and its Provider (which key names a card
// field in feed or content-card JSON); Provider.a is one of Braze's internal log-message lambdas.
package com.braze.enums

import com.braze.support.BrazeInternalMessage

enum class CardKey(val feedKey: String, val contentCardsKey: String) {
    ID("id", "id"), VIEWED("viewed", "v"), CREATED("created", "ca"), EXPIRES_AT("expires_at", "ea"),
    EXTRAS("extras", "e"), TYPE("type", "tp"), DISMISSED("", "d"), PINNED("", "p"), READ("", "read"),
    CLICKED("", "cl"), TITLE("title", "tt"), DESCRIPTION("description", "ds"), IMAGE("image", "i"),
    URL("url", "u"), DOMAIN("domain", "dm");

    class Provider(val isContentCardProvider: Boolean) {
        fun getKey(key: CardKey): String = if (isContentCardProvider) key.contentCardsKey else key.feedKey

        companion object {
            @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("CardKey.Provider.a", args)
        }
    }
}
