/*
 * Describes an account-page campaign read from JSON: only campaignId is required, and the four
 * text fields and both images default to null when absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountPageCampaign(
    @Json(name = "campaignId")
    val campaignId: String,
    @Json(name = "headline")
    val headline: String? = null,
    @Json(name = "body")
    val body: String? = null,
    @Json(name = "terms")
    val terms: String? = null,
    @Json(name = "loginCopy")
    val loginCopy: String? = null,
    @Json(name = "leftImage")
    val leftImage: Image? = null,
    @Json(name = "rightImage")
    val rightImage: Image? = null
)
