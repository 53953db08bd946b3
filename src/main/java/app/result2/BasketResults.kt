package app.result2

/** The basket outcomes under the names the product repository uses. */
typealias BasketError = ErrorState
typealias BasketNetworkError = NetworkError
