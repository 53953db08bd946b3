/*
 * Reads the learn landing's tags and the learn search's suggestions from the replacement search
 * service through a SearchRepository. Setup builds a RemoteDataSource with a search client config
 * and its primary and secondary index sets. It pairs that with a SettingsRepository backed by a
 * preferences DataStore file under the app's files directory and a NetworkConnectivity. The test
 * checks the tag count and order, then that the suggestions are exactly the tag names in that
 * order.
 */
package search2

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.coroutine.BagAndWishlistAgainstReplacementServersTest
import app.learn.ui.LearnDependencies
import app.network.NetworkConnectivity
import app.prefs.sync.Success
import app.prefs.sync.SettingsRepository
import app.remote.RemoteDataSource
import com.elvalin.utils.search.AlgoliaSearch
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.ReplacementServers

/**
 * The learn landing's tags and the learn search's suggestions through the app's SearchRepository
 * over the learn data source as the component wires it (search client, "learn" / "ar-tutorial"),
 * served by the replacement search service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BagAndWishlistAgainstReplacementServersTest.App::class)
class LearnTagsAgainstReplacementServersTest {
    private lateinit var repository: SearchRepository

    @Before
    fun start() {
        ReplacementServers.start()
        val app = RuntimeEnvironment.getApplication()
        val source = RemoteDataSource()
        source.config = AlgoliaSearch("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_API_KEY")
        source.primary = setOf("learn")
        source.secondary = setOf("ar-tutorial")
        // The DataStore gets its file through the lambda, and a preferences DataStore requires the
        // file name to end in .preferences_pb.
        val settings = SettingsRepository(app, PreferenceDataStoreFactory.create { File(app.filesDir, "datastore/learn.preferences_pb") })
        repository = SearchRepository(settings, LearnDependencies(source, Dispatchers.IO), NetworkConnectivity(app))
    }

    @After
    fun stop() = ReplacementServers.stop()

    @Test
    fun landingTagsAndSuggestionsComeFromTheLearnIndexMostUsedFirst() = runBlocking {
        val tags = repository.fetchTags("en") as TagListSuccess
        // Six tags in all, most used first, so the first two are the two most used.
        assertEquals(6, tags.tags.size)
        assertEquals(listOf("Quick looks", "Lips"), tags.tags.take(2).map { it.name })

        val suggestions = repository.fetchSearchSuggestions("en")
        assertTrue(suggestions is Success<*>)
        // The suggestions must equal the tag names in the same order, so both calls end up reading
        // the same learn index.
        assertEquals(tags.tags.map { it.name }, (suggestions as Success<*>).data)
    }
}
