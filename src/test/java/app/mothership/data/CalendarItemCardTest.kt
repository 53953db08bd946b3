/*
 * Each test starts the replacement servers and builds API clients from ReplacementApi for the test
 * application. It fetches calendar items by id for GB with FetchGifsByCategory, then maps each
 * result with MediaCodecAdapter(11). ShopApi.instance is reset before the clients are built and
 * again after the servers stop, so no shared instance outlives a test.
 */
package app.mothership.data

import app.api2.ShopApi
import app.auth4.SessionAgainstReplacementServersTest
import app.calendar.cards.VideoCalendarCard
import app.content.CardData
import app.content.CardError
import app.gifs.api.FetchGifsByCategory
import app.gifs.api.GifApiClients
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.ReplacementApi
import server.ReplacementServers

/** One calendar item fetched from the replacement backend and mapped to its card by the calendar source's mapper (MediaCodecAdapter kind 11). */
@RunWith(RobolectricTestRunner::class)
@Config(application = SessionAgainstReplacementServersTest.App::class)
class CalendarItemCardTest {
    private lateinit var clients: GifApiClients

    @Before
    fun start() {
        ReplacementServers.start()
        // Resets the shared ShopApi instance before ReplacementApi builds clients, so nothing set
        // by an earlier test is carried into this one.
        ShopApi.instance = null
        clients = ReplacementApi.shopApi(RuntimeEnvironment.getApplication()).apiClients()
    }

    @After
    fun stop() {
        ShopApi.instance = null
        ReplacementServers.stop()
    }

    @Test
    fun aCalendarItemBecomesItsCardAndAnUnknownOneTheServersError() {
        val mapper = MediaCodecAdapter(11)

        val found = runBlocking { FetchGifsByCategory(clients, "GB", "cal-video-1").execute() }
        // A found item must map to CardData whose card is a VideoCalendarCard keeping the
        // requested id.
        val card = (mapper.mapResult(found) as CardData).card as VideoCalendarCard
        assertEquals("cal-video-1", card.id)

        val missing = runBlocking { FetchGifsByCategory(clients, "GB", "no-such-item").execute() }
        // An unknown id maps to CardError, not to an exception, and it carries the server's 404
        // status.
        assertEquals(404, (mapper.mapResult(missing) as CardError).error.code)
    }
}
