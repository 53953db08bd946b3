/*
 * Holds an optional heading and a list of entries; JSON key entries maps to propertyEntries, and
 * both are null when absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EnrichedInformationEntryList(
  @Json(name = "heading")
  public val heading: String? = null,
  @Json(name = "entries")
  public val propertyEntries: List<EnrichedInformationEntry>? = null,
)
