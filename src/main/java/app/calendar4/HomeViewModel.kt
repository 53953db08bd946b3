package app.calendar4

import app.content.serialization.ContentResult
import app.featureflags.FeatureFlagsRepository
import app.prefs.sync.SettingsRepository
import app.shop.ShopStore
import app.auth.remote.AuthRepository
import app.coroutine.WishlistRepository
import app.shop3.ProductViewModel
import shop.home.feed.CalendarFeed
import shop.home.feed.FeedItem2
import com.elvalin.magic.home.data.CalendarType
import app.calendar.CalendarRepository as ContentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class HomeViewModel(
    userDataStoreRepository: SettingsRepository,
    featureFlagRepository: FeatureFlagsRepository,
    shopRepository: ShopStore,
    accountRepository: AuthRepository,
    val calendarRepository: ContentRepository,
    wishlistRepository: WishlistRepository,
) : ProductViewModel(
    userDataStoreRepository = userDataStoreRepository,
    featureFlagRepository = featureFlagRepository,
    shopRepository = shopRepository,
    accountRepository = accountRepository,
    wishlistRepository = wishlistRepository
) {

    var selectedCalendar: ContentResult? = null

    val userFlow: Flow<*> = userDataStoreRepository.observeUser()

    /** The login state the startup combines with [userFlow]. */
    val productState: Flow<*> = userDataStoreRepository.settingsFlow

    /**
     * Keeps the order NEWS, UPCOMING, VIRAL_SENSATIONS minus any disabled feed. The list is built
     * once, at construction, and may be empty.
     */
    val enabledCalendars = ArrayList(listOf<FeedItem2>(
        CalendarFeed(calendarType = CalendarType.NEWS),
        CalendarFeed(calendarType = CalendarType.UPCOMING),
        CalendarFeed(calendarType = CalendarType.VIRAL_SENSATIONS)
    ).filter {
        it.isEnabled()
    })

    /**
     * Stays null until something writes a state.
     */
    val uiState: MutableStateFlow<ContentUiState?> = MutableStateFlow(null)
    /**
     * -1 is not a valid index into enabledCalendars, so check it before indexing.
     */
    var selectedIndex: Int = -1

    /** Loads the home tabs: the enabled feeds plus the tabs of the "app-home" collection. */
    suspend fun loadTabs() = HomeTabsLoader(this).load()

    /** Follows the locale and the product state into [state] until cancelled. */
    suspend fun startup(state: MutableStateFlow<*>) = StartupLoader(this, state).load()

    companion object {
        /** [products] with their wish-list flags from [wishlist] (the learn/home stock transforms' call). */
        @JvmStatic
        fun applyInStock(products: List<Any?>, wishlist: Map<String?, Any?>): List<Any?> =
            app.shop.product.WishlistMarks.apply(products, wishlist)
    }
}
