package app.event

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The virtual makeup studio page names the product it puts in the bag by id (the handle) and by
 * identifiers per region; the bag is asked for the first "SKU" identifier, whatever its case.
 */
class StudioBagProductTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun skuIsTheFirstSkuIdentifierOverTheRegions() {
        val payload = """
            {"id":"matte-revolution-pillow-talk","regions":[
              {"id":"us","data":{"identifiers":[{"key":"EAN","value":"5057245"}]}},
              {"id":"gb","data":{"identifiers":[{"key":"sku","value":"LIP-PT-01"},{"key":"SKU","value":"LIP-PT-02"}]}}
            ]}
        """.trimIndent()
        val product = json.decodeFromString(AddToBagProduct.serializer(), payload)

        assertEquals("matte-revolution-pillow-talk", product.id)
        assertEquals("LIP-PT-01", product.sku)
        assertEquals("5057245", product.ean)
    }

    @Test
    fun noSkuIdentifierGivesNoSku() {
        val payload = """{"id":"p1","regions":[{"id":"gb","data":{"identifiers":[]}}]}"""
        val product = json.decodeFromString(AddToBagProduct.serializer(), payload)

        assertNull(product.sku)
        assertNull(product.ean)
    }
}
