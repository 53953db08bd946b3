/*
 * Fetches the "app-home" content collection through a ContentRepository built over a
 * ContentDataSource that talks to the replacement backend. Setup starts the servers, clears the
 * shared ShopApi.instance and gives the source a lazily built ShopApi and a ContentMapper.
 * Teardown clears the instance again before stopping the servers. Each fetch runs a
 * ContentFetchBlock on the repository's own ioDispatcher, once for store "gb" and once for an
 * unknown store.
 */
package content

import app.api2.ShopApi
import app.content.ContentDataSource
import app.content.serialization.ContentState
import app.content.serialization.FailureResult
import app.coroutine.BagAndWishlistAgainstReplacementServersTest
import app.mapping.content.ContentMapper
import app.mothership.CalendarDataSource
import data.content.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The home tabs' "app-home" collection through the content repository's content source as the
 * component wires it (response mapper ContentMapper(2)), fetched from the replacement backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BagAndWishlistAgainstReplacementServersTest.App::class)
class HomeCollectionAgainstReplacementServersTest {
    private lateinit var repository: ContentRepository

    @Before
    fun start() {
        ReplacementServers.start()
        // ShopApi.instance is static state shared across tests, so it is reset here so that no
        // ShopApi set earlier stays in place for this test.
        ShopApi.instance = null
        val app = RuntimeEnvironment.getApplication()
        val source = ContentDataSource()
        // lazy defers building the ShopApi until the source first uses it, by which time start has
        // run and the API_URL system property read by ReplacementApi.shopApi is set.
        source.api = lazy { ReplacementApi.shopApi(app) }
        source.responseMapper = ContentMapper(2)
        repository = ContentRepository(CalendarDataSource(), source, Dispatchers.IO)
    }

    @After
    fun stop() {
        ShopApi.instance = null
        ReplacementServers.stop()
    }

    @Test
    fun homeCollectionGivesOneEntryPerLinkAndAnUnknownStoreFails() = runBlocking {
        val home = withContext(repository.ioDispatcher, ContentFetchBlock(repository, "gb", "app-home"))
        home as ContentState
        // Titles come back in the collection's order, one entry per link, and every entry must
        // carry its parsed href data.
        assertEquals(listOf("Beauty club", "About us"), home.items.map { it.title })
        assertTrue(home.items.all { it.hrefData != null })

        val unknown = withContext(repository.ioDispatcher, ContentFetchBlock(repository, "zz", "app-home"))
        // An unknown store code must end as a FailureResult value rather than an exception
        // escaping withContext.
        assertTrue(unknown is FailureResult)
    }
}
