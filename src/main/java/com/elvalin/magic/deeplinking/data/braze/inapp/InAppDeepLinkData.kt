/*
 * JSON shape of an in-app deep link, with an optional name and an optional nested
 * DeeplinkPayloadData, both defaulting to null.
 */
package com.elvalin.magic.deeplinking.data.braze.inapp

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

@Keep
@JsonClass(generateAdapter = true)
data class InAppDeepLinkData(
    @JsonName(name = "name")
    val name: String? = null,
    @JsonName(name = "payload")
    val payload: DeeplinkPayloadData? = null
)
