/*
 * Same nullable url and updatedAt pair as PageItem, without JsonClass.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class PageItem1(

    @Json(name = "url")
    val url: String? = null,

    @Json(name = "updatedAt")
    val updatedAt: String? = null
)
