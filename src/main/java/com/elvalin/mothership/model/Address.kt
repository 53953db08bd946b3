/*
 * Holds a postal or contact address in which every property is optional and defaults to null. The
 * Json annotations tie each property to a JSON key of the same name, and JsonClass lets Moshi use
 * AddressJsonAdapter for this type.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Since every parameter has a default, Address() with no arguments is valid and all its fields are
 * null.
 */
@JsonClass(generateAdapter = true)
data class Address(
    @Json(name = "id") val id: String? = null,
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "company") val company: String? = null,
    @Json(name = "telephone") val telephone: String? = null,
    @Json(name = "streetLine1") val streetLine1: String? = null,
    @Json(name = "streetLine2") val streetLine2: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "county") val county: String? = null,
    @Json(name = "postCode") val postCode: String? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "defaultShipping") val defaultShipping: Boolean? = null,
    @Json(name = "defaultBilling") val defaultBilling: Boolean? = null,
    @Json(name = "collectionPoint") val collectionPoint: Boolean? = null,
)
