package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Range of product matches requiring personalisation
 */
@JsonClass(generateAdapter = true)
data class PersonalisedMatches (

    @Json(name = "eyes")
    val eyes: List<kotlin.String>? = null,

    @Json(name = "lips")
    val lips: List<kotlin.String>? = null,

    @Json(name = "cheeks")
    val cheeks: List<kotlin.String>? = null,

    @Json(name = "brows")
    val brows: List<kotlin.String>? = null,

    @Json(name = "looks")
    val looks: List<PersonalisedMatchesLookMatch>? = null,

    @Json(name = "complexionEdit")
    val complexionEdit: List<kotlin.String>? = null,

    @Json(name = "foundations")
    val foundations: List<kotlin.String>? = null,

    @Json(name = "fragrance")
    val fragrance: FragranceMatch? = null,

    @Json(name = "skin")
    val skin: SkinMatch? = null

)
