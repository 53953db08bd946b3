/*
 * Describes one packaging choice as read from and written to JSON with Moshi. Every property is
 * nullable and defaults to null, so any key may be missing from a payload without failing the
 * read.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackagingOption(

    @Json(name = "skuId") val skuId: String? = null,

    @Json(name = "title") val title: String? = null,

    @Json(name = "shortTitle") val shortTitle: String? = null,

    @Json(name = "description") val description: String? = null,

    @Json(name = "image") val image: Image? = null,

    @Json(name = "price") val price: Amount? = null,

    @Json(name = "availability") val availability: Availability? = null,

    @Json(name = "quantityOnHand") val quantityOnHand: Int? = null,

    @Json(name = "packagingExtras") val packagingExtras: List<PackagingExtra>? = null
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
