/*
 * Feeds link strings through DeepLinkRepository.findDeepLink and compares the parsed deep link
 * objects. It then checks that saving a link both publishes it on deepLinkFlow and writes it into
 * a Preferences DataStore. Each test starts with the store's file deleted, so no earlier saved
 * link is read back.
 */
package app.deeplink

import android.net.Uri
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.deeplink.persistence.DeepLinkRepository
import com.elvalin.magic.deeplinking.domain.DeepLinkAccount
import com.elvalin.magic.deeplinking.domain.DeepLinkBasket
import com.elvalin.magic.deeplinking.domain.DeepLinkHome
import com.elvalin.magic.deeplinking.domain.DeepLinkLearn
import com.elvalin.magic.deeplinking.domain.DeepLinkShop
import com.elvalin.magic.home.data.CalendarType
import com.elvalin.magic.view.me.AccountTabType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Web and app links as DeepLinkRepository reads them (what the activity does with an incoming link
 * before it navigates): the tab and screen, the region kept apart, and the fallbacks.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRepositoryTest {
    private lateinit var file: File
    private lateinit var repository: DeepLinkRepository

    @Before
    fun setUp() {
        file = File(RuntimeEnvironment.getApplication().filesDir, "deeplinks.preferences_pb")
        file.delete()
        repository = DeepLinkRepository(PreferenceDataStoreFactory.create { file }, Dispatchers.IO)
    }

    private fun find(link: String) = repository.findDeepLink(Uri.parse(link))

    @Test
    fun webLinksOpenTheirTabAndScreenWithOrWithoutRegion() {
        // It equals a DeepLinkShop built from tab and details alone, yet storeCode and the query
        // map are still read from it, so region and query sit outside that comparison.
        val product = find("https://www.shop.example/uk/product/lipstick-red?utm=mail#reviews") as DeepLinkShop
        assertEquals(DeepLinkShop("product", "lipstick-red"), product)
        assertEquals("uk", product.storeCode)
        assertEquals(mapOf("utm" to "mail"), product.uriQueryParameters)
        assertEquals("magic://shop/product/lipstick-red?utm=mail#reviews", product.toUri().toString())

        // A path with no region gives a null storeCode, and everything after products forms the
        // details.
        val listing = find("https://www.shop.example/shop/products/face/foundation") as DeepLinkShop
        assertEquals(DeepLinkShop("productlisting", "face/foundation"), listing)
        assertNull(listing.storeCode)

        assertEquals(DeepLinkShop(), find("https://www.shop.example/us/shop"))
        assertTrue(find("https://www.shop.example/basket") is DeepLinkBasket)
        assertEquals(DeepLinkLearn(videoId = "v42"), find("https://www.shop.example/learn/v42"))
        assertEquals(DeepLinkLearn(isHowToApply = true), find("https://www.shop.example/learn/how-to-apply"))
        assertEquals(
            DeepLinkHome.Calendar(CalendarType.UPCOMING, "123"),
            find("https://www.shop.example/uk/calendar/upcoming?id=123"),
        )
        assertEquals(DeepLinkHome.Video("v7"), find("https://www.shop.example/home/video/v7"))
    }

    @Test
    fun accountLinksPickTheirTabAndFallBackToTheAccountTab() {
        assertEquals(DeepLinkAccount(AccountTabType.LOYALTY), find("https://www.shop.example/account?tab=loyalty"))
        // An account path naming no known tab falls back to the ACCOUNT tab rather than giving
        // null.
        assertEquals(DeepLinkAccount(AccountTabType.ACCOUNT), find("https://www.shop.example/account/unknown-tab"))
        assertEquals(
            DeepLinkAccount(AccountTabType.ACCOUNT, "orders", "o-1"),
            find("https://www.shop.example/account/account/orders/o-1"),
        )
    }

    @Test
    fun unknownPathsAndBareRegionsGiveNoDeepLink() {
        // A bare region, an unknown path, the site root and a calendar path with no type each give
        // null.
        assertNull(find("https://www.shop.example/gb"))
        assertNull(find("https://www.shop.example/uk/stores/london"))
        assertNull(find("https://www.shop.example/"))
        assertNull(find("https://www.shop.example/calendar"))
    }

    @Test
    fun aSavedDeepLinkIsPublishedAndStored() = runBlocking {
        val link = find("https://www.shop.example/uk/product/mascara")!!
        repository.saveData(link)
        // deepLinkFlow already holds the link when saveData returns, while the stored value is
        // awaited below for up to 5 s.
        assertEquals(link, repository.deepLinkFlow.value)
        val stored = withTimeout(5000) {
            repository.dataStore.data.first { it[repository.deepLinkKey] != null }[repository.deepLinkKey]!!
        }
        // The stored form is JSON that keeps storeCode, even though storeCode plays no part in the
        // equality checked above.
        assertTrue(stored, stored.contains("\"details\":\"mascara\"") && stored.contains("\"storeCode\":\"uk\""))
    }
}
