/*
 * Holds one feed entry with a titled list of product previews; all its JSON fields are optional,
 * and the transient type is never read from JSON, so it keeps its PRODUCT_LISTING default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class ProductListingFeedItem(
    @Json(name = "id") override val id: String? = null,
    @Json(name = "date") override val date: OffsetDateTime? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "slug") val slug: String? = null,
    @Json(name = "categoryCode") val categoryCode: String? = null,
    @Json(name = "productListing") val productListing: List<ProductPreview>? = null,
    @Transient override val type: String? = FeedItem.Type.PRODUCT_LISTING.value,
) : FeedItem
