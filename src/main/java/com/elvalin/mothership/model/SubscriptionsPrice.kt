/*
 * Moshi-mapped price entry: optional id, recurring details and amount, each null when absent from
 * the JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionsPrice(
    @param:Json(name = "id") val id: String? = null,
    @param:Json(name = "recurring") val recurring: Recurring? = null,
    @param:Json(name = "price") val price: Amount? = null
)
