/*
 * A widget holding optional video, content and static experience parts, each null by default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagicVaultWidget(
    @Json(name = "video") val video: VaultVideo? = null,
    @Json(name = "content") val content: VaultContent? = null,
    @Json(name = "staticExperience") val staticExperience: VaultExperience? = null,
    @Transient override val type: Widget.Type = Widget.Type.MAGIC_VAULT
) : Widget
