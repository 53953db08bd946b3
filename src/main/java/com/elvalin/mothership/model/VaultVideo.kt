/*
 * Holds optional desktop and mobile short videos, and each is null when absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VaultVideo(

    @Json(name = "desktop") val desktop: ShortVideo? = null,

    @Json(name = "mobile") val mobile: ShortVideo? = null

)
