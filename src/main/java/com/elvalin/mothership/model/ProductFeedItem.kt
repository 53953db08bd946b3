package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 The contents of a single FeedItem of type product
 */
@JsonClass(generateAdapter = true)
data class ProductFeedItem (
    @Json(name = "id")
    override val id: String? = null,
    @Json(name = "date")
    override val date: OffsetDateTime? = null,
    @Json(name = "badge")
    val badge: String? = null,
    @Json(name = "productPreview")
    val productPreview: ProductPreview? = null,
    @Json(name = "posterVideo")
    val posterVideo: Video? = null,
    @Transient
    override val type: String? = FeedItem.Type.PRODUCT.value
) : FeedItem
