package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class BundleItem1(
    @Json("title") val title: String? = null,
    @Json("siblings") val siblings: List<SiblingProduct>? = null,
)
