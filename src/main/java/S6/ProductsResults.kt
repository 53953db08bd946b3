package S6

/** The products outcomes (app.products) under the names the product repository uses. */
internal typealias ProductSuccessList = app.products.ProductsLoaded
internal typealias ProductsFailed = app.products.ProductsFailed
typealias ProductsResult = app.products.ProductsResult
