/*
 * Calendar screen view model that reuses ProductViewModel for shared state and holds three
 * nullable slots for the latest, upcoming and featured items. The calendar loaders reach the data
 * layer only through calendarUseCase.
 */
package app.calendar4

import app.auth.remote.AuthRepository
import app.calendar.CalendarRepository
import app.featureflags.FeatureFlagsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import app.shop.ShopStore
import app.prefs.sync.SettingsRepository
import app.account2.AppHelper
import app.shop3.ProductViewModel
import app.coroutine.WishlistRepository

class CalendarViewModel(
    userDataStoreRepository: SettingsRepository,
    featureFlagRepository: FeatureFlagsRepository,
    shopRepository: ShopStore,
    accountRepository: AuthRepository,
    calendarRepository: CalendarRepository,
    wishlistRepository: WishlistRepository,
) : ProductViewModel(
    userDataStoreRepository,
    featureFlagRepository,
    shopRepository,
    accountRepository,
    wishlistRepository
) {
    val latestItem = MutableStateFlow<Any?>(null)
    val upcomingItem = MutableStateFlow<Any?>(null)
    val featuredItem = MutableStateFlow<Any?>(null)

    /**
     * Built once at construction; calendarRepository is handed only to this helper and never to
     * the parent class.
     */
    val calendarUseCase =
        AppHelper(calendarRepository, userDataStoreRepository, wishlistRepository)
}
