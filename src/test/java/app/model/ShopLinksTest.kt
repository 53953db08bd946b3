package app.model

import com.elvalin.utils.magic.HrefData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Shop links as the app reads them before opening a screen: a product link and a listing link of
 * the store's own site become the typed targets the shop navigation opens; another site's link
 * stays a plain link, upgraded to https.
 */
@RunWith(RobolectricTestRunner::class)
class ShopLinksTest {

    @Test
    fun productLinkWithRegionOpensTheProduct() {
        HrefDataFactory.registerBaseLink()
        val target = HrefDataFactory.parseHref("UK", "https://www.beautystore.example/uk/product/pillow-talk?shade=2")
        assertEquals(HrefData.Product("uk", "pillow-talk", "?shade=2"), target)
        assertEquals("uk/product/pillow-talk?shade=2", target.url)
    }

    @Test
    fun relativeListingLinkTakesTheStoreCode() {
        val target = HrefDataFactory.parseHref("UK", "/products/lipsticks")
        assertEquals(HrefData.ProductListing("uk", "lipsticks"), target)
        assertEquals("uk/products/lipsticks", target.url)
    }

    @Test
    fun libraryRouteWithoutAnItemIdStaysALink() {
        HrefDataFactory.registerBaseLink()
        val target = HrefDataFactory.parseHref("UK", "https://www.beautystore.example/uk/library/item")
        assertEquals(HrefData.Link("https://www.beautystore.example/uk/library/item"), target)
    }

    @Test
    fun otherSitesLinkStaysALinkUpgradedToHttps() {
        HrefDataFactory.registerBaseLink()
        val target = HrefDataFactory.parseHref("UK", "http://elsewhere.example/product/x")
        assertEquals(HrefData.Link("https://elsewhere.example/product/x"), target)
    }
}
