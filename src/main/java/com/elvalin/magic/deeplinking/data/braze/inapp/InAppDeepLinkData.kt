package com.elvalin.magic.deeplinking.data.braze.inapp

import androidx.annotation.Keep

import json.JsonClass
import json.JsonName

@Keep
@JsonClass(generateAdapter = true)
data class InAppDeepLinkData(
    @JsonName(name = "name")
    val name: String? = null,
    @JsonName(name = "payload")
    val payload: DeeplinkPayloadData? = null
)
