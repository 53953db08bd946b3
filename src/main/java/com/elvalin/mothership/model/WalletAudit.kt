/*
 * Wallet audit record holding an amount, a coin type, an action, and free-text event, source and
 * store, all nullable and null when the JSON omits them.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletAudit(
    @Json(name = "amount")
    val amount: kotlin.Int? = null,
    @Json(name = "type")
    val type: CoinType? = null,
    @Json(name = "walletAction")
    val walletAction: WalletAction? = null,
    @Json(name = "event")
    val event: kotlin.String? = null,
    @Json(name = "source")
    val source: kotlin.String? = null,
    @Json(name = "store")
    val store: kotlin.String? = null
)
