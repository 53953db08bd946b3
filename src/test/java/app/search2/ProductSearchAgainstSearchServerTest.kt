/*
 * Starts the replacement servers before each test and builds a ProductSearchRepository on a
 * default AlgoliaSearch. The tests cover suggestions, single and multiple product lookups, a
 * refused key, and facet values, all for the GB store. The servers are stopped after each test.
 */
package app.search2

import app.result.ErrorResult
import app.result.ProductError
import app.result.ProductSuccess
import app.result.ProductsResult
import app.suggestions.QuerySuggestionsResult
import com.algolia.client.exception.AlgoliaApiException
import com.elvalin.utils.search.AlgoliaSearch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ReplacementServers

/**
 * Product search against the replacement search server, from the repository the shop's search
 * screen reads (the screens and MagicBaseActivity are not in the build yet): the app's Algolia
 * client with the credentials the app builds it with, its default host list pointed at the server.
 */
@RunWith(RobolectricTestRunner::class)
class ProductSearchAgainstSearchServerTest {
    private lateinit var repository: ProductSearchRepository

    @Before
    fun startServers() {
        ReplacementServers.start()
        repository = ProductSearchRepository(AlgoliaSearch())
    }

    @After
    fun stopServers() = ReplacementServers.stop()

    @Test
    fun suggestionsComeFromTheStoreSuggestionIndexInPriorityOrder() = runBlocking {
        // The list is compared in full and in order, so any change in the index's order fails the
        // test.
        val result = repository.querySuggestions("gb") as QuerySuggestionsResult
        val queries = result.suggestions.map { it!!.query }
        assertEquals("lipstick", queries.first())
        assertEquals(listOf("lipstick", "pillow talk", "foundation", "serum", "mascara", "lip liner"), queries)
    }

    @Test
    fun singleProductIsTheExactSkuAndAnUnknownSkuIsAnEmptyError() = runBlocking {
        // The SKU is asked in lower case, yet the product returned has sku LIP-PT-01.
        val found = repository.getProduct("gb", "lip-pt-01")
        assertEquals("LIP-PT-01", (found as ProductSuccess).product.sku)
        val missing = repository.getProduct("gb", "NO-SUCH-SKU") as ProductError
        // An unknown SKU gives ProductError with an empty message rather than a thrown exception.
        assertEquals("", missing.error.message)
        val several = repository.queryMultipleProducts("gb", listOf("LIP-PT-01")) as ProductsResult
        assertTrue(several.products.any { it!!.sku == "LIP-PT-01" })
    }

    @Test
    fun refusedCredentialsBecomeAnErrorResult() = runBlocking {
        // The wrong key is refused with HTTP 403. The repository returns the AlgoliaApiException
        // inside an ErrorResult rather than throwing it.
        val refused = ProductSearchRepository(AlgoliaSearch("YOUR_APPLICATION_ID", "not-the-key"))
        val result = refused.searchProducts("gb", "lipstick", null) as ErrorResult
        assertEquals(403, (result.error.exception as AlgoliaApiException).httpErrorCode)
    }

    @Test
    fun facetOrderingAndValuesComeFromTheIndex() = runBlocking {
        val search = AlgoliaSearch()
        val ordered = search.getAttributeValuesWithOrder("Products_Store_GB", "category")!!
        assertTrue("Lipstick" in ordered)
        val values = search.getAttributeValues("Products_Store_GB", "category")
        // Comparing as sets ignores the order and any duplicates, so this checks only that both
        // calls return the same values.
        assertEquals(ordered.toSet(), values.toSet())
    }
}
