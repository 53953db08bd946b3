/*
 * Holds an address as a JSON object whose keys match the property names: six required strings plus
 * eight optional strings and flags that are null unless set.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The six non-null properties have no default, so JSON lacking any of them cannot be parsed. The
 * eight nullable ones default to null and may be left out.
 */
@JsonClass(generateAdapter = true)
data class AddressRequest(
    @Json(name = "firstName")
    val firstName: String,

    @Json(name = "lastName")
    val lastName: String,

    @Json(name = "streetLine1")
    val streetLine1: String,

    @Json(name = "city")
    val city: String,

    @Json(name = "postCode")
    val postCode: String,

    @Json(name = "country")
    val country: String,

    @Json(name = "company")
    val company: String? = null,

    @Json(name = "telephone")
    val telephone: String? = null,

    @Json(name = "streetLine2")
    val streetLine2: String? = null,

    @Json(name = "county")
    val county: String? = null,

    @Json(name = "defaultShipping")
    val defaultShipping: Boolean? = null,

    @Json(name = "defaultBilling")
    val defaultBilling: Boolean? = null,

    @Json(name = "useShoprunner")
    val useShoprunner: Boolean? = null,

    @Json(name = "collectionPoint")
    val collectionPoint: Boolean? = null,
)
