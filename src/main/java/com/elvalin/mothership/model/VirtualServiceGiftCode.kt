package com.elvalin.mothership.model

import moshi.Json
import moshi.JsonClass

/**
 * Code defaults to null when the key is absent.
 */
@JsonClass(generateAdapter = true)
data class VirtualServiceGiftCode(
  @Json(name = "code")
  val code: String? = null
)
