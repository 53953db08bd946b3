/*
 * Six nullable string properties, each defaulting to null and mapped to a JSON key of the same
 * name, so any subset of the keys can be decoded.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyLook(

    @Json(name = "accountId")
    val accountId: String? = null,

    @Json(name = "eyeColour")
    val eyeColour: String? = null,

    @Json(name = "hairColour")
    val hairColour: String? = null,

    @Json(name = "skinTone")
    val skinTone: String? = null,

    @Json(name = "skinType")
    val skinType: String? = null,

    @Json(name = "favouriteLook")
    val favouriteLook: String? = null,
)
