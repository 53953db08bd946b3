/*
 * Moshi-serializable holder that pairs a required store credit balance with an optional, nullable
 * list of transactions.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)

data class StoreCreditTransactions (

    @Json(name = "balance")
    val balance: Amount,

    @Json(name = "transactions")
    val transactions: kotlin.collections.List<StoreCreditTransaction>? = null

)
