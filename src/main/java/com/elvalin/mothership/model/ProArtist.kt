/*
 * Describes an artist by name, description, image and virtual service details, all optional and
 * null by default. The JsonClass annotation asks Moshi for a dedicated adapter.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProArtist(
        @Json(name = "artistName")
        val artistName: String? = null,
        @Json(name = "description")
        val description: String? = null,
        @Json(name = "virtualServiceDetails")
        val virtualServiceDetails: VirtualServiceDetails? = null,
        @Json(name = "image")
        val image: Image? = null
)
