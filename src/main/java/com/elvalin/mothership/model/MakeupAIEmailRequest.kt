/*
 * Holds an email request with four required strings and six optional fields that default to null.
 * The generated-adapter annotation tells Moshi to use MakeupAIEmailRequestJsonAdapter, which maps
 * each property to the JSON key named in its annotation.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MakeupAIEmailRequest(
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "email") val email: String,
    @Json(name = "postCode") val postCode: String,
    @Json(name = "subscribe") val subscribe: Boolean? = null,
    @Json(name = "subscriptionMessage") val subscriptionMessage: String? = null,
    @Json(name = "optInMethod") val optInMethod: String? = null,
    @Json(name = "analysis") val analysis: Map<String, String>? = null,
    @Json(name = "wishlist") val wishlist: List<String>? = null,
    @Json(name = "selfies") val selfies: MakeupAIEmailRequestSelfies? = null
)
