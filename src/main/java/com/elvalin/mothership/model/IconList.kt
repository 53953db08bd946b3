/*
 * Data class for an optional heading and an optional list of ListItem, both null by default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IconList (

  @Json(name="heading") val heading: String? = null,
  @Json(name="listItems") val listItems: List<ListItem>? = null

)
