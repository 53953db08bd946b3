/*
 * Holds an optional link and its display label, both nullable and defaulting to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class CollectionView(

            @Json(name = "href") val href: String? = null,

            @Json(name = "label") val label: String? = null,

        )
