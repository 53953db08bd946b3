/*
 * Pairs an optional integer amount with an optional CoinType, both null when absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Balance(
    @Json(name = "amount")
    val amount: Int? = null,
    @Json(name = "type")
    val type: CoinType? = null
)
