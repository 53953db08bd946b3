/*
 * Data class for one optional id string, null by default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Id (

  @Json(name="id") val id: String? = null

)
