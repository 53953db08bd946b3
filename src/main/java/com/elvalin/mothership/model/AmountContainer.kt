/*
 * Groups three prices: listingPrice and purchasePrice are required non-null Amounts, and fromPrice
 * may be absent or null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmountContainer(

    @Json(name = "listingPrice")
    val listingPrice: Amount,

    @Json(name = "purchasePrice")
    val purchasePrice: Amount,

    @Json(name = "fromPrice")
    val fromPrice: Amount? = null

)
