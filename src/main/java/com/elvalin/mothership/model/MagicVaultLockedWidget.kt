/*
 * Holds the optional video, content and static experience of a locked vault widget, each null by
 * default; type defaults to MAGIC_VAULT_LOCKED and is marked transient, so JSON never sets it.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagicVaultLockedWidget(
    @Json(name = "video")
    val video: VaultVideo? = null,
    @Json(name = "content")
    val content: LockedVaultContent? = null,
    @Json(name = "staticExperience")
    val staticExperience: VaultExperience? = null,
    @Transient
    override val type: Widget.Type = Widget.Type.MAGIC_VAULT_LOCKED,
) : Widget
