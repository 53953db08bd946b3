/*
 * Builds event entities from one product summary and from plain arguments, then checks each
 * entity's data map.
 */
package analytics.schema

import app.product2.ProductSummary
import com.elvalin.common.domain.shop.product.ProductAvailability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * The Snowplow entities the product, bag and search events carry: their schemas and the fields
 * the code sets (the wishlist flag inverted unless kept, optional content fields left out, a
 * search's type and its always-sent null result).
 */
class EventSchemasTest {
    /**
     * The availability AVAILABLE and position 2 given here come back from the product entity as
     * the string "AVAILABLE" and the number 2.
     */
    private val lipstick = ProductSummary(
        "SKU-1", "Lipstick", 24f, 30f, "GBP", "lips", "new",
        ProductAvailability(ProductAvailability.Availability.AVAILABLE, 5), true, 2,
    )

    @Test
    fun aProductEntityCarriesTheProductAndItsWishlistChange() {
        val kept = EventSchemas.productContext(lipstick, keepWishlisted = true)
        assertEquals("iglu:com.example/product/jsonschema/1-1-3", kept.schema)
        val data = kept.data as Map<*, *>
        assertEquals("SKU-1", data["sku"])
        assertEquals(24f, data["current_price"])
        assertEquals("AVAILABLE", data["availability"])
        assertEquals(true, data["wishlisted"])
        assertEquals(2, data["position"])
        assertEquals(false, (EventSchemas.productContext(lipstick, keepWishlisted = false).data as Map<*, *>)["wishlisted"])
    }

    @Test
    fun contentAndSearchEntitiesLeaveOutWhatIsNotGiven() {
        val content = EventSchemas.contentContext(contentID = "c1", contentType = "banner", isPromo = true, index = 0).data as Map<*, *>
        // Comparing the key list also checks the order: the map must hold exactly these four keys
        // in this order.
        assertEquals(listOf("content_id", "type", "is_promo", "index"), content.keys.toList())

        // isUserSearch false gives the type "suggested". The two nulls leave the suggestions key
        // out, while the result key is still present.
        val search = EventSchemas.searchContext("red lipstick", null, null, isUserSearch = false).data as Map<*, *>
        assertEquals("suggested", search["type"])
        assertEquals(false, search["filtered_supported"])
        assertEquals(true, search.containsKey("result"))
        assertFalse(search.containsKey("suggestions"))
        // The error entity's code is the status number written as a string.
        assertEquals("404", (EventSchemas.errorContext(404, null, "http").data as Map<*, *>)["code"])
    }
}
