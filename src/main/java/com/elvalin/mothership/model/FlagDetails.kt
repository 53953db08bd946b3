/*
 * Describes one evaluated flag: its keys, the reasons, the variables and whether it is enabled.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlagDetails(
    @Json(name = "flagKey") val flagKey: String? = null,
    @Json(name = "variationKey") val variationKey: String? = null,
    @Json(name = "ruleKey") val ruleKey: String? = null,
    @Json(name = "reasons") val reasons: List<String>? = null,
    @Json(name = "variables") val variables: Any? = null,
    @Json(name = "enabled") val enabled: Boolean? = null
)
