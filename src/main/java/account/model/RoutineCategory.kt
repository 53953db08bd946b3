package account.model

/** A skincare routine's entry: a product, as the activities mapper maps the routine's results. */
typealias RoutineCategory = app.shop.product.ProductDetails
