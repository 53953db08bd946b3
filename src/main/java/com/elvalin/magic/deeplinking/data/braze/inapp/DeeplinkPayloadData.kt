package com.elvalin.magic.deeplinking.data.braze.inapp

import androidx.annotation.Keep

import json.JsonClass
import json.JsonName

@Keep
@JsonClass(generateAdapter = true)
data class DeeplinkPayloadData(
    @JsonName(name = "url")
    val url: String? = null
)
