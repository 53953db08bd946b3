/*
 * Holds one packaging add-on as read from JSON, with every property nullable and defaulting to
 * null, so any key may be missing. Availability restricts the stock state to four named values.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackagingExtra(
	@Json(name = "skuId") val skuId: String? = null,
	@Json(name = "title") val title: String? = null,
	@Json(name = "shortTitle") val shortTitle: String? = null,
	@Json(name = "description") val description: String? = null,
	@Json(name = "image") val image: Image? = null,
	@Json(name = "price") val price: Amount? = null,
	@Json(name = "availability") val availability: Availability? = null,
	@Json(name = "quantityOnHand") val quantityOnHand: Int? = null,
	@Json(name = "selected") val selected: Boolean? = null
) {
	@JsonClass(generateAdapter = false)
	enum class Availability(val value: String) {
		@Json(name = "OUT_OF_STOCK")
		OUT_OF_STOCK("OUT_OF_STOCK"),
		@Json(name = "COMING_SOON")
		COMING_SOON("COMING_SOON"),
		@Json(name = "SOLD_OUT")
		SOLD_OUT("SOLD_OUT"),
		@Json(name = "AVAILABLE")
		AVAILABLE("AVAILABLE")
	}
}
