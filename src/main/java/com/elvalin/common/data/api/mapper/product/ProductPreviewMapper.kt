package com.elvalin.common.data.api.mapper.product

/** The single product-preview mapper (baseUrl, displayMode) under the name the listing mapper uses. */
typealias ProductPreviewMapper = app.mothership.switchmaps.SingleProductMapper
