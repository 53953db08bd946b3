package app.products

/** The product kind as the listing and mapper code names it. */
typealias ProductType = com.elvalin.common.domain.shop.product.ProductType
