package com.elvalin.common.data.api.mapper.product

/** The immersive listing's mapper (multi-size groups folded into one card) under the name the listing mapper uses. */
typealias ImmersiveListingMapper = app.mothership.switchmaps.ProductListingMapper
