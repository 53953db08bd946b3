/*
 * Holds an optional key and featureEnabled flag, each defaulting to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class Variation1 (

  @Json(name = "key") val key : String? = null,
  @Json(name = "featureEnabled") val featureEnabled : Boolean? = null
)
