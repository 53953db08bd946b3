/*
 * Maps the flat JSON fields of a push custom event to nullable strings, each null when absent. The
 * ems field is kept as a raw string; this class does not parse it into EmarsysPayload.
 */
package com.elvalin.magic.deeplinking.data.braze.push

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PushCustomEventData(
    @Json(name = "channel_id")
    val channelID: String? = null,
    @Json(name = "message_id")
    val messageID: String? = null,
    @Json(name = "ems_msg")
    val emsMsg: String? = null,
    @Json(name = "notification_id")
    val notificationID: String? = null,
    @Json(name = "gcm_ttl")
    val gcmTTL: String? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "ems")
    val emsPayload: String? = null,
    @Json(name = "body")
    val body: String? = null,
    @Json(name = "inbox")
    val inbox: String? = null,
    @Json(name = "title")
    val title: String? = null
)
