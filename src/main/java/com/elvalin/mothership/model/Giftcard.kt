package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param id The gift card ID.
 * @param code The gift card code.
 */
@JsonClass(generateAdapter = true)
data class Giftcard (

    /* The gift card ID. */
    @Json(name = "id")
    val id: kotlin.String? = null,

    /* The gift card code. */
    @Json(name = "code")
    val code: kotlin.String? = null,

    @Json(name = "value")
    val value: Amount? = null

)
