/*
 * Carries one required boolean, serialized under the JSON key useStoreCredit.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UseStoreCreditRequest(
  @Json(name = "useStoreCredit") val useStoreCredit: Boolean
)
