/*
 * Holds one franchise record as read from or written to JSON, with every property optional and
 * null by default. The @JsonClass annotation asks Moshi's code generation for an adapter, and each
 * @Json name fixes the JSON key used.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class Franchise (
    @Json(name = "code") 
    val code: kotlin.String? = null,
    @Json(name = "name") 
    val name: kotlin.String? = null,
    @Json(name = "shortName") 
    val shortName: kotlin.String? = null,
    @Json(name = "activeFrom") 
    val activeFrom: java.time.OffsetDateTime? = null,
    @Json(name = "activeUntil") 
    val activeUntil: java.time.OffsetDateTime? = null,
    @Json(name = "orderConfirmationPageImage") 
    val orderConfirmationPageImage: Picture? = null,
    @Json(name = "orderConfirmationEmailImage") 
    val orderConfirmationEmailImage: Picture? = null
)
