package app.pelratec

import api.ApiError
import app.account3.ErrorContent
import app.account3.RecommendationData
import app.beauty.CategoryData
import app.prefs.sync.Error
import app.prefs.sync.Success
import app.shop.product.ProductDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What the result screens show: StateCollector turns a category, a product load or the skin
 * recommendations into the Success / Error state the product list fragment reads.
 */
@RunWith(RobolectricTestRunner::class)
class StateCollectorTest {
    private val state = MutableStateFlow<Any?>(null)

    private fun collect(mode: Int, value: Any?) = runBlocking { StateCollector(state, mode).emit(value) }

    @Test
    fun aCategoryIsShownAndAMissingOneIsAnError() {
        val category = CategoryData("Lips", null)
        collect(0, category)
        assertEquals(Success(category), state.value)

        collect(0, null)
        assertEquals(Error(ApiError(0, "", null, null)), state.value)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun theSkinRecommendationsShowTheSkincareProducts() {
        val products = listOf<Any>("serum", "toner") as List<ProductDetails>
        collect(2, RecommendationData(null, null, null, products))
        assertEquals(Success(products), state.value)

        // Recommendations without skincare products show an empty list, not an error.
        collect(2, RecommendationData(null, null, null, null))
        assertEquals(Success(emptyList<Any>()), state.value)
    }

    @Test
    fun aFailedOrMissingRecommendationIsAnError() {
        val failure = ApiError(500, "server down")
        collect(2, ErrorContent(failure))
        assertEquals(Error(failure), state.value)

        // A guest gets no recommendations (null): shown as an error without a message.
        collect(2, null)
        assertEquals(Error(ApiError()), state.value)
    }
}
