/*
 * Holds a slot widget's optional slot key and metadata string from JSON; its type is fixed to SLOT
 * and excluded from serialization.
 */
package com.elvalin.mothership.model

import kotlin.jvm.Transient
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SlotWidget(
	@Json(name = "slotKey") val slotKey: String? = null,
	@Json(name = "metadata") val metadata: String? = null,
	@Transient
	override val type: Widget.Type = Widget.Type.SLOT
) : Widget
