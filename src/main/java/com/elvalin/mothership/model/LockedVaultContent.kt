/*
 * Holds the text, heading colour and link for locked vault content; every property is optional and
 * defaults to null when absent from the JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LockedVaultContent(

    @Json(name = "cta")
    val cta: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "preTitle")
    val preTitle: String? = null,

    @Json(name = "headingColour")
    val headingColour: String? = null,

    @Json(name = "link")
    val link: Link? = null

)
