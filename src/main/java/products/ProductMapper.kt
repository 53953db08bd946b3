package products

/** The single product-preview mapper (toProductCard) under the name the beauty results mapper uses. */
typealias ProductMapper = app.mothership.switchmaps.SingleProductMapper
