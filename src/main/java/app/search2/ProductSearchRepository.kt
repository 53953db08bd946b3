/*
 * Looks up products and query suggestions through an AlgoliaSearch client in per-store indexes
 * named from the upper-cased store code. Each suspend method turns the raw hits into models with
 * adapters from MothershipMoshiAdapters.service and drops hits the adapter returns null for. It
 * then wraps the outcome in a result type. Any Exception thrown along the way is logged and
 * returned as an error result, so callers branch on the result rather than catch.
 */
package app.search2

import api.ApiError
import app.result.ErrorResult
import app.result.ProductError
import app.result.ProductSuccess
import app.result.ProductsResult
import app.suggestions.QuerySuggestionsError
import app.suggestions.QuerySuggestionsResult
import com.elvalin.mothership.model.ProductPreview
import com.elvalin.utils.search.AlgoliaSearch
import com.elvalin.utils.search.QuerySuggestions
import api.MothershipMoshiAdapters
import logging.AppLogger
import java.util.Locale

class ProductSearchRepository(
    algoliaSearchClient: AlgoliaSearch,
) {

    private val algoliaSearch = algoliaSearchClient

    private val productPreviewAdapter = MothershipMoshiAdapters.service
        .a(ProductPreview::class.java)

    private val querySuggestionsAdapter = MothershipMoshiAdapters.service
        .a(QuerySuggestions::class.java)

    /**
     * This single-entry list is passed to every client call. In querySuggestions it is given as
     * the named contexts argument.
     */
    private val searchIndexes = listOf("search")

    suspend fun getProduct(storeCode: String, sku: String) =
        try {
            val indexName = "Products_Store_${storeCode.uppercase()}"

            val response = algoliaSearch.searchSingleProduct(indexName, sku, searchIndexes)
            val results: List<ProductPreview> = response.mapNotNull { productPreviewAdapter.fromJson(it) }
            AppLogger.log("getProduct: found ${response.size} items")
            // The SKU is matched ignoring case, so a request for "ab12" accepts a hit whose sku is
            // "AB12". Hits that parse but carry another SKU are ignored.
            val product = results.firstOrNull { it.sku.equals(sku, ignoreCase = true) }

            if (product != null) {
                ProductSuccess(product)
            } else {
                // With no matching hit, the error carries only an empty message and no throwable,
                // unlike the exception path below.
                ProductError(ApiError(message = ""))
            }

        } catch (e: Exception) {
            AppLogger.error(e, "getProduct: exception")
            ProductError(ApiError(throwable = e))
        }

    suspend fun queryMultipleProducts(storeCode: String, products: List<String>) =
        try {
            val indexName = "Products_Store_${storeCode.uppercase()}"
            val results = algoliaSearch.multipleSearch(indexName, products, searchIndexes)
            // mapNotNull has already removed null parses, so this list holds no nulls despite its
            // declared element type.
            val filtered: List<ProductPreview?> =
                results.mapNotNull { productPreviewAdapter.fromJson(it) }
            ProductsResult(filtered)
        } catch (e: Exception) {
            AppLogger.error(e, "queryMultipleProducts: exception")
            ErrorResult(error = ApiError(throwable = e))
        }

    suspend fun querySuggestions(storeCode: String) =
        try {
            val indexName = "Products_Store_%s_Query_Suggestions".format(
                Locale.ENGLISH,
                storeCode.uppercase()
            )
            val results = algoliaSearch.search(indexName, contexts = searchIndexes, isSelected = true)
            val filtered: List<QuerySuggestions?> =
                results.mapNotNull { querySuggestionsAdapter.fromJson(it) }

            // Suggestions are ordered by priority. Entries whose priority selector yields null
            // sort before all others, so priorities 3, null and 1 come out as null, 1 and 3.
            QuerySuggestionsResult(filtered.sortedBy { it?.priority })
        } catch (e: Exception) {
            AppLogger.error(e, "queryProductSuggestions: exception")
            QuerySuggestionsError(ApiError(throwable = e))
        }

    suspend fun searchProducts(storeCode: String, query: String, flag: Boolean?) =
        try {
            val indexName = "Products_Store_%s".format(Locale.ENGLISH, storeCode.uppercase())
            // flag is handed to the client unchanged as the fourth argument, including when it is
            // null.
            val results = algoliaSearch.search(indexName, query, searchIndexes, flag)
            val filtered: List<ProductPreview?> =
                results.mapNotNull { productPreviewAdapter.fromJson(it) }
            ProductsResult(filtered)
        } catch (e: Exception) {
            AppLogger.error(e, "queryProductSuggestions: exception")
            ErrorResult(error = ApiError(throwable = e))
        }

}
