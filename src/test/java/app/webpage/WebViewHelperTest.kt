/*
 * Checks isFromShop on sample URLs: shop hosts, their subdomains and a media host carrying the
 * shop name with digits are first party; a lookalike suffix domain, a prefixed name and null are
 * not.
 */
package app.webpage

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which pages count as the shop's own: the configuration and alerts are only for those. */
@RunWith(RobolectricTestRunner::class)
class WebViewHelperTest {
    @Test
    fun shopHostsAndSubdomainsAreFirstPartyOthersAreNot() {
        assertTrue(WebViewHelper.isFromShop("https://www.beautyshop.example/uk/basket"))
        assertTrue(WebViewHelper.isFromShop("https://m.beautyshop.example/uk"))
        assertTrue(WebViewHelper.isFromShop("https://beautyshop42.media.example/img.png"))
        // The shop's domain followed by another domain must not match.
        assertFalse(WebViewHelper.isFromShop("https://www.beautyshop.example.evil.example/uk"))
        assertFalse(WebViewHelper.isFromShop("https://xbeautyshop.example/uk"))
        assertFalse(WebViewHelper.isFromShop(null))
    }
}
