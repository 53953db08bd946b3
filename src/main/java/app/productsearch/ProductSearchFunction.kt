package app.productsearch

import app.api2.ApiResponse
import app.api2.Data
import app.api2.Error
import app.result.ErrorResult
import app.result.ProductError
import app.result.ProductSuccess
import app.result.ProductsResult
import app.search2.ProductSearchRepository
import com.elvalin.utils.search.AlgoliaSearch

/**
 * Holds the product search ([ProductSearchRepository] over the Algolia client) for the product
 * repository and hands its outcomes on as backend responses: a found product, a product list or
 * the suggestions outcome as [Data], a search failure as [Error].
 */
class ProductSearchFunction(
    @JvmField val kind: Int,
    @JvmField val repository: ProductSearchRepository = ProductSearchRepository(AlgoliaSearch()),
) {
    /** The product [sku] from the store [storeCode]'s index. */
    suspend fun getProductDetails(storeCode: String, sku: String): ApiResponse =
        when (val result = repository.getProduct(storeCode, sku)) {
            is ProductSuccess -> Data(result.product)
            is ProductError -> Error(result.error)
            else -> Error(api.ApiError(message = "$result"))
        }

    /** The products with the given SKUs from the store's index. */
    suspend fun queryProducts(storeCode: String, skus: List<String>): ApiResponse =
        toResponse(repository.queryMultipleProducts(storeCode, skus))

    /** The products matching [query] in the store's index. */
    suspend fun queryProducts(storeCode: String, query: String, flag: Boolean?): ApiResponse =
        toResponse(repository.searchProducts(storeCode, query, flag))

    /** The store's query suggestions outcome (success or error) as the data of the response. */
    suspend fun querySuggestions(storeCode: String): ApiResponse = Data(repository.querySuggestions(storeCode))

    private fun toResponse(result: Any): ApiResponse = when (result) {
        is ProductsResult -> Data(result)
        is ErrorResult -> Error(result.error)
        else -> Error(api.ApiError(message = "$result"))
    }
}
