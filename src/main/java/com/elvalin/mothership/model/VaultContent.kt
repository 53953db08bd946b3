/*
 * Describes vault content (call-to-action, pre-title, title, a VAULT or CHEST kind and an image);
 * every field may be absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VaultContent (
    @Json(name = "cta") val cta: String? = null,
    @Json(name = "preTitle") val preTitle: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "vaultType") val vaultType: VaultType? = null,
    @Json(name = "image") val image: Image? = null
) {
  @JsonClass(generateAdapter = false)
  enum class VaultType(val value: String) {
    @Json(name = "VAULT") VAULT("VAULT"),
    @Json(name = "CHEST") CHEST("CHEST")
  }
}
