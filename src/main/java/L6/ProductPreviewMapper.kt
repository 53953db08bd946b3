package L6

/** The single product-preview mapper under the name the product repository uses. */
typealias ProductPreviewMapper = app.mothership.switchmaps.SingleProductMapper
