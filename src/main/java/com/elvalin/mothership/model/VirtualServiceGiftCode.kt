/*
 * Wraps one optional code string, which is null when absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VirtualServiceGiftCode(
  @Json(name = "code")
  val code: String? = null
)
