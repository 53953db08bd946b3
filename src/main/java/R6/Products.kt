package R6

/** The product models under the names the product repository uses: any mapped product, and a product's details. */
typealias ProductItem = app.shop.product.ProductDetailsFields
typealias ProductDetails = app.shop.product.ProductDetails
