package com.elvalin.mothership.model

import moshi.Json

data class CollectionView(

            @Json(name = "href") val href: String? = null,

            @Json(name = "label") val label: String? = null,

        )
