/*
 * Starts the replacement servers, builds ShopApi for the test application and takes its
 * GifApiClients. Each test runs one calendar call's execute() and unwraps the result from Data or
 * Error. ShopApi.instance is cleared before building and again after each test, so that every test
 * gets a client bound to freshly started servers. The expected ids, order and dates come from the
 * replacement backend's calendar data.
 */
package app.gifs.api

import app.api2.Data
import app.api2.Error
import app.api2.ShopApi
import app.auth4.SessionAgainstReplacementServersTest
import com.elvalin.mothership.model.DateFeedSection
import com.elvalin.mothership.model.FeedItem
import com.elvalin.mothership.model.LatestCalendarFeed
import com.elvalin.mothership.model.Masterclass
import com.elvalin.mothership.model.ProductFeedItem
import com.elvalin.mothership.model.UpcomingCalendarFeed
import com.elvalin.mothership.model.VideoFeedItem
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.ReplacementApi
import server.ReplacementServers

/**
 * The calendar's feeds (latest, upcoming by date, one item, the next masterclass) through the
 * app's own calendar calls (app.gifs.api over ShopApi's client) against the replacement backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SessionAgainstReplacementServersTest.App::class)
class CalendarFeedsAgainstReplacementServersTest {
    private lateinit var clients: GifApiClients

    @Before
    fun start() {
        ReplacementServers.start()
        // Clears the cached ShopApi so that the one built next points at these servers.
        ShopApi.instance = null
        val app = RuntimeEnvironment.getApplication()
        val api = ReplacementApi.shopApi(app)
        // Every test's calls go through these clients, taken from the ShopApi built above.
        clients = api.apiClients()
    }

    @After
    fun stop() {
        // Clears the cached instance before the servers stop, so that no later test reuses a
        // client bound to them.
        ShopApi.instance = null
        ReplacementServers.stop()
    }

    @Test
    fun latestFeedGivesThePastAppItemsNewestFirstWithTheProductPriced() {
        // SearchGifsPaged returns the latest feed for the GB region, and if the result is not
        // Data, its text becomes the failure message.
        val result = runBlocking { SearchGifsPaged(clients, "GB").execute() }
        assertTrue(result.toString(), result is Data<*>)
        val items = ((result as Data<*>).data as LatestCalendarFeed).items!!
        // The feed has five items in this order. The product and the video sit third and fourth,
        // which the casts below rely on.
        assertEquals(listOf("cal-affirmation-1", "cal-content-1", "cal-product-1", "cal-video-1", "cal-content-old"), items.map { it.id })
        val dates = items.map { it.date!! }
        // Sorting the dates newest first leaves them unchanged, so the feed is in descending date
        // order.
        assertEquals(dates.sortedDescending(), dates)
        // No item is dated after now.
        assertTrue(dates.all { !it.isAfter(OffsetDateTime.now()) })
        val product = items[2] as ProductFeedItem
        assertEquals("LIP-VV-03", product.productPreview!!.sku)
        assertTrue(items[3] is VideoFeedItem)
    }

    @Test
    fun upcomingFeedIsGroupedByDayAndLeavesOutWebOnlyItems() {
        // FetchGifsByTag returns the upcoming feed, whose sections are each cast to
        // DateFeedSection.
        val result = runBlocking { FetchGifsByTag(clients, "GB").execute() }
        assertTrue(result.toString(), result is Data<*>)
        val sections = ((result as Data<*>).data as UpcomingCalendarFeed).sections!!.map { it as DateFeedSection }
        // Picking a day of the date strip shows that day's items.
        val byDay = sections.associate { it.date!!.toLocalDate() to it.items!!.map(FeedItem::id) }
        // associate keeps section order, so flattened in that order the ids are exactly these
        // three.
        assertEquals(listOf("cal-content-2", "cal-masterclass-1", "cal-product-2"), byDay.values.flatten())
        // The sections' days are already in ascending order.
        assertEquals(byDay.keys.sorted(), byDay.keys.toList())
        // cal-event-1 appears in no section.
        assertTrue(byDay.values.none { "cal-event-1" in it })
    }

    @Test
    fun oneCalendarItemByIdAndAnUnknownIdIsTheServersNotFound() {
        // FetchGifsByCategory fetches a single item by id. An id the server does not know comes
        // back as an Error carrying its 404 status.
        val found = runBlocking { FetchGifsByCategory(clients, "GB", "cal-video-1").execute() }
        assertEquals("cal-video-1", ((found as Data<*>).data as VideoFeedItem).id)

        val missing = runBlocking { FetchGifsByCategory(clients, "GB", "no-such-item").execute() }
        assertEquals(404, (missing as Error).error.code)

        // FetchGifsFiltered also looks up an item by id, here one from the upcoming feed.
        val upcoming = runBlocking { FetchGifsFiltered(clients, "GB", "cal-product-2").execute() }
        assertEquals("cal-product-2", ((upcoming as Data<*>).data as FeedItem).id)
    }

    @Test
    fun theUpcomingMasterclassIsTheNextAppOneNotYetOver() {
        // FetchGifsFromSource with "App" asks for the next masterclass for that destination.
        val result = runBlocking { FetchGifsFromSource(clients, "GB", "App").execute() }
        assertTrue(result.toString(), result is Data<*>)
        val masterclass = (result as Data<*>).data as Masterclass
        // The sooner one is for the web only; the app asks for its own destination.
        assertEquals("Red carpet glow", masterclass.title)
        assertNotNull(masterclass.startDateTime)
        // The masterclass's start is still in the future.
        assertTrue(masterclass.startDateTime!!.isAfter(OffsetDateTime.now()))
    }
}
