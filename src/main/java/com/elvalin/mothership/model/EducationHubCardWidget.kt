package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param cardCopy Card copy
 */

@JsonClass(generateAdapter = true)
data class EducationHubCardWidget (

    @Json(name = "preTitle")
    val preTitle: kotlin.String? = null,

    @Json(name = "title")
    val title: kotlin.String? = null,

    @Json(name = "cardImageMobile")
    val cardImageMobile: Image? = null,

    @Json(name = "cardImageDesktop")
    val cardImageDesktop: Image? = null,

    @Json(name = "cardCopy")
    val cardCopy: kotlin.String? = null,

    @Json(name = "cardCta")
    val cardCta: kotlin.String? = null,

    @Json(name = "link")
    val link: Link? = null

)
