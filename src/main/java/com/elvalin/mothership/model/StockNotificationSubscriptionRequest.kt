/*
 * Holds the body of a stock notification subscription in fields mapped by Moshi. All fields except
 * optIn are required, and optIn defaults to null when absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StockNotificationSubscriptionRequest(
    @param:Json(name = "email") val email: String,
    @param:Json(name = "sku") val sku: String,
    @param:Json(name = "subscriptionMessage") val subscriptionMessage: String,
    @param:Json(name = "optInMethod") val optInMethod: String,
    @param:Json(name = "optIn") val optIn: Boolean? = null
)
