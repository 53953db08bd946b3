/*
 * Decodes studio page events with InAppMessage's serializer and a Json configured by
 * PluginBlocks(23). The "message" field picks the event type. An add-to-bag event yields its
 * product's SKU and id, and an add-all event keeps every product in order. An unknown message
 * becomes BeautyCreatorEventDefault, and a JSON null decodes to null through the nullable
 * serializer.
 */
package app.event

import app.plugins.PluginBlocks
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The studio page posts its events as JSON whose "message" names the kind; BagEventHandler decodes
 * them with the studio fragment's Json and the event's serializer, the way this test does.
 */
class StudioEventDecodeTest {
    /**
     * PluginBlocks(23) is applied as the Json builder block, and every decode in these tests goes
     * through the configuration it sets.
     */
    private val json = Json { PluginBlocks(23)(this) }
    /**
     * One product with a single upper-case SKU identifier under the gb region, shared by the first
     * two tests.
     */
    private val product = """{"id":"pillow-talk-lipstick","regions":[{"id":"gb","data":{"identifiers":[{"key":"SKU","value":"LIP-PT-01"}]}}]}"""

    @Test
    fun addToBagEventGivesTheSkuAndHandleTheBagIsAskedFor() {
        val event = json.decodeFromString(InAppMessage.serializer().nullable,
            """{"message":"shop_add_product_click","data":{"product":$product}}""")

        assertTrue(event is AddToBagEvent)
        event as AddToBagEvent
        // derivedFirst carries the SKU and derivedSecond the product id, both read from the
        // product JSON above.
        assertEquals("LIP-PT-01", event.derivedFirst)
        assertEquals("pillow-talk-lipstick", event.derivedSecond)
    }

    @Test
    fun addAllToBagEventListsEveryProduct() {
        val other = """{"id":"airbrush-flawless","regions":[{"id":"gb","data":{"identifiers":[{"key":"SKU","value":"FND-AF-3"}]}}]}"""
        val event = json.decodeFromString(InAppMessage.serializer(),
            """{"message":"shop_add_all_products_click","data":{"products":[$product,$other]}}""")

        event as AddAllToBagEvent
        // The products keep their payload order, so the SKUs come out first product first.
        assertEquals(listOf("LIP-PT-01", "FND-AF-3"), event.data.products.map { it.sku })
    }

    @Test
    fun unknownEventsDecodeToTheDefaultThroughTheEventModule() {
        // An unrecognised message kind with an extra top-level field decodes to the default event,
        // which holds just the kind.
        val event = json.decodeFromString(InAppMessage.serializer(), """{"message":"look_saved","sku":"LIP-WN-02"}""")

        assertEquals(BeautyCreatorEventDefault("look_saved"), event)
    }

    @Test
    fun aNullPayloadIsNoEvent() {
        // The nullable wrapper turns the literal null into a null event instead of failing.
        assertNull(json.decodeFromString(InAppMessage.serializer().nullable, "null"))
    }
}
