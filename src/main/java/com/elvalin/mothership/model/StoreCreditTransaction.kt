/*
 * Holds one store credit transaction with all four fields required. date stays an unparsed string,
 * and type is any string.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreCreditTransaction(
    @param:Json(name = "type") val type: String,
    @param:Json(name = "balance") val balance: Amount,
    @param:Json(name = "amount") val amount: Amount,
    @param:Json(name = "date") val date: String
)
