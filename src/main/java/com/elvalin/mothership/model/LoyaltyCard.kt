package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * This class represents the LoyaltyCard object
 *
 * @param type - String
 * @param title - String
 * @param description - String
 * @param image - Image object
 * @param link - Link object
 * @param promoCode - String
 * @param tierName - String
 * @param expiryDate - DateTime object
 * @param benefitCard - Boolean
 * @param birthdayCard - Boolean
 * @param loyaltyCoinCard - Boolean
 * */
@JsonClass(generateAdapter = true)
data class LoyaltyCard(
    @Json(name  = "type")
    val type: String? = null,
    @Json(name  = "title")
    val title: String? = null,
    @Json(name  = "description")
    val description: String? = null,
    @Json(name  = "actionCopy")
    val actionCopy: String? = null,
    @Json(name  = "image")
    val image: Image? = null,
    @Json(name  = "link")
    val link: Link? = null,
    @Json(name  = "promoCode")
    val promoCode: String? = null,
    @Json(name  = "tierName")
    val tierName: String? = null,
    @Json(name  = "expiryDate")
    val expiryDate: OffsetDateTime? = null,
    @Json(name  = "benefitCard")
    val benefitCard: Boolean? = null,
    @Json(name  = "birthdayCard")
    val birthdayCard: Boolean? = null,
    @Json(name  = "loyaltyCoinCard")
    val loyaltyCoinCard: Boolean? = null
)
