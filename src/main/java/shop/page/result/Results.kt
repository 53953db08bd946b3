package shop.page.result

/** Outcome of a suggestions fetch: ItemsSuccess, ItemsError, ItemsUnavailable or Empty (none yet). */
sealed class ItemsResult {
    object Empty : ItemsResult() {
        override fun toString(): String = "Empty"
    }
}

/** No answer came (offline or no body). */
object ItemsUnavailable : ItemsResult() {
    override fun toString(): String = "Unavailable"
}

/** Outcome of a product query: ListSuccess, ListError, or the companion when no answer came. */
sealed class ListResult {
    companion object NoAnswer : ListResult() {
        override fun toString(): String = "Unavailable"
    }
}

/** Outcome of a product fetch: ProductSuccess, ProductError, or the companion when no answer came. */
sealed class ProductFetchResult {
    companion object NoAnswer : ProductFetchResult() {
        override fun toString(): String = "Unavailable"
    }
}

typealias ProductDetailsResult = ProductFetchResult

/** Outcome of a listing page fetch: PageData, PageError or PageNetworkError (no answer came). */
sealed class PageResult

object PageNetworkError : PageResult() {
    override fun toString(): String = "NetworkError"
}
