/*
 * Wraps a single required Amount as a store credit balance.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreCreditBalance(
    @param:Json(name = "balance") val balance: Amount
)
