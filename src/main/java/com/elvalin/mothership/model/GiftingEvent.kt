package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param paid Whether the gifting order has been paid.
 * @param recipientEmail Email of the recipient.
 * @param storeCode Code of the store.
 */
@JsonClass(generateAdapter = true)
data class GiftingEvent (

    /* Whether the gifting order has been paid. */
    @Json(name = "paid")
    val paid: kotlin.Boolean,

    /* Email of the recipient. */
    @Json(name = "recipientEmail")
    val recipientEmail: kotlin.String,

    /* Code of the store. */
    @Json(name = "storeCode")
    val storeCode: kotlin.String,

    @Json(name = "templateData")
    val templateData: TemplateData

)
