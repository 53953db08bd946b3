/*
 * Holds the title, description, actionCopy and image of one LoyaltyCoinShopItem content variant;
 * each absent key leaves null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyCoinShopItemContent(
    @param:Json(name = "title") val title: String? = null,
    @param:Json(name = "description") val description: String? = null,
    @param:Json(name = "actionCopy") val actionCopy: String? = null,
    @param:Json(name = "image") val image: Image? = null,
)
