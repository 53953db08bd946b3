package shop.calendar

import Y8.ProductRepository
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.api2.ShopApi
import app.auth.remote.AuthRepository
import app.binding.MothershipApi
import app.calendar.CalendarRepository
import app.calendar4.CalendarViewModel
import app.calendar4.WeekCalendarSectionLoader
import app.constraints.DependencyKey
import app.content.CardsData
import app.content.ContentDataSource
import app.coroutine.BagAndWishlistAgainstReplacementServersTest
import app.coroutine.WishlistRepository
import app.feed.mapper.FeedItemMapper
import app.featureflags.FeatureFlagsRepository
import app.identity.AppIdentityProvider
import app.mothership.CalendarDataSource
import app.network.NetworkConnectivity
import app.model.CountryCode
import app.prefs.sync.SettingsRepository
import app.prefs.sync.StoreLocationData
import app.prefs.sync.Success
import app.productsearch.ProductSearchFunction
import app.search.ApiConfig
import app.search.SearchSettings
import app.shop.ShopStore
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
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
import server.ReplacementApi
import server.ReplacementServers

/**
 * The calendar's upcoming feed (the days of the date strip) loaded through CalendarViewModel and its
 * week loader for the saved store, from the replacement backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BagAndWishlistAgainstReplacementServersTest.App::class)
class CalendarDayThroughViewModelTest {
    private lateinit var viewModel: CalendarViewModel
    private lateinit var settings: SettingsRepository

    @Before
    fun start() {
        ReplacementServers.start()
        ShopApi.instance = null
        val app = RuntimeEnvironment.getApplication()
        val api = ReplacementApi.shopApi(app)
        settings = SettingsRepository(app, PreferenceDataStoreFactory.create { File(app.filesDir, "datastore/settings.preferences_pb") })
        val identity = object : AppIdentityProvider {
            override suspend fun resolve(value: String?): String? = value
            override suspend fun fetchAuthResult(): Result<String?> = Result.failure(IllegalStateException("none"))
        }
        val products = ProductRepository(ApiConfig(DependencyKey(flowOf(null)), SearchSettings(), identity), app, NetworkConnectivity(app), ProductSearchFunction(0))
        val mothership = MothershipApi().apply { featureSource = lazy { api } }
        val calendarSource = CalendarDataSource().apply {
            this.api = lazy { api.apiClients() }
            itemMapper = FeedItemMapper()
        }
        viewModel = CalendarViewModel(
            settings,
            FeatureFlagsRepository(app),
            ShopStore(products, Dispatchers.IO),
            AuthRepository(mothership, Dispatchers.IO),
            CalendarRepository(calendarSource, ContentDataSource(), Dispatchers.IO),
            WishlistRepository(api, Dispatchers.IO),
        )
    }

    @After
    fun stop() {
        ShopApi.instance = null
        ReplacementServers.stop()
    }

    @Test
    fun upcomingDaysGiveTheirCardsInDateOrderLeavingOutWebOnlyItems() = runBlocking {
        // The store picked on the store selector; the feed is read for its code.
        settings.saveStoreLocation(StoreLocationData("US", CountryCode.US, true))
        WeekCalendarSectionLoader(viewModel).load()
        val state = viewModel.upcomingItem.value
        assertTrue(state.toString(), state is Success<*>)
        val cards = ((state as Success<*>).data as CardsData).cards!!
        assertEquals(listOf("cal-content-2", "cal-masterclass-1", "cal-product-2"), cards.map { it!!.label })
    }
}
