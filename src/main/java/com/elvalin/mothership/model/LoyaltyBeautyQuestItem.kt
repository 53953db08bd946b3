package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This class represents the LoyaltyBeautyQuest Item
 *
 * @param type - String
 * @param title - String
 * @param image - Image object
 * @param actionCopy - String
 * @param link - Link object
 * @param titleInHistory - String
 * @param hideInQuestPage - Boolean
 * @param audience - List of String
 * */
@JsonClass(generateAdapter = true)
data class LoyaltyBeautyQuestItem(
    @Json(name  = "type")
    val type: String? = null,
    @Json(name  = "title")
    val title: String? = null,
    @Json(name  = "image")
    val image: Image? = null,
    @Json(name  = "actionCopy")
    val actionCopy: String? = null,
    @Json(name  = "link")
    val link: Link? = null,
    @Json(name  = "titleInHistory")
    val titleInHistory: String? = null,
    @Json(name  = "hideInQuestPage")
    val hideInQuestPage: Boolean? = null,
    @Json(name  = "audience")
    val audience: List<String>? = null
)
