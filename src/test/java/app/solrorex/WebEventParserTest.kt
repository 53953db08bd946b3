package app.solrorex

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The shop bridge reads the product of a cart event as the page sends it. */
class WebEventParserTest {
    @Test
    fun firstItemSkuIsReadAndBadPayloadsGiveNull() {
        assertEquals("SKU-1", WebEventParser.parseSku("""{"items":[{"item_id":"SKU-1","quantity":2},{"item_id":"SKU-2"}],"currency":"GBP"}"""))
        assertNull(WebEventParser.parseSku("""{"items":[]}"""))
        assertNull(WebEventParser.parseSku("""{"currency":"GBP"}"""))
        assertNull(WebEventParser.parseSku("not json"))
    }
}
