/*
 * Holds the ems_destination string from a default action's payload, nullable and null when absent.
 */
package com.elvalin.magic.deeplinking.data.braze.push

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Payload(
    @Json(name = "ems_destination")
    val emsDestination: String? = null
)
