/*
 * Payment source model read and written through a generated Moshi adapter; id, amount and status
 * are required, while currency and each method-specific detail object default to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Source(
    @Json(name = "id")
    val id: String,
    @Json(name = "amount")
    val amount: Int,
    @Json(name = "status")
    val status: String,
    @Json(name = "currency")
    val currency: String? = null,
    @Json(name = "card")
    val card: StripeCard? = null,
    @Json(name = "ideal")
    val ideal: StripeIdeal? = null,
    @Json(name = "bancontact")
    val bancontact: StripeBancontact? = null,
    @Json(name = "giropay")
    val giropay: StripeGiropay? = null,
    @Json(name = "klarna")
    val klarna: StripeKlarna? = null
)
