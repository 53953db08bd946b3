package app.result

/** The outcome of a product-list search: [ProductsResult] or [ErrorResult]. */
sealed class ResultBase

/** The outcome of a single-product search: [ProductSuccess] or [ProductError]. */
sealed class ProductBase

/** The error case of a product-list search under the name the request adapters use. */
typealias ProductListError = ErrorResult
