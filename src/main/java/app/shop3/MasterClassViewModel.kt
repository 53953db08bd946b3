package app.shop3

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.auth.remote.AuthRepository
import app.coroutine.WishlistRepository
import app.featureflags.FeatureFlagsRepository
import app.preferences.MultiHelper
import app.prefs.sync.Loading
import app.prefs.sync.SettingsRepository
import app.prefs.sync.UiState
import app.shop.ShopStore
import app.shop2.ShopCacheRepository
import com.elvalin.utils.magic.HrefData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class MasterClassViewModel constructor(
    shopRepository: ShopStore,
    userDataStoreRepository: SettingsRepository,
    accountRepository: AuthRepository,
    featureFlagRepository: FeatureFlagsRepository,
    wishlistRepository: WishlistRepository,
    private val getMasterClassDataUseCase: MultiHelper,
) : ProductViewModel(
    userDataStoreRepository,
    featureFlagRepository,
    shopRepository,
    accountRepository,
    wishlistRepository,
) {

    private val masterClassState = MutableStateFlow<UiState<*>?>(null)

    /**
     * Every call resets the shared state to Loading, including for earlier observers.
     */
    fun loadMasterClass(slug: String): LiveData<UiState<*>?> {
        masterClassState.value = Loading(null)
        viewModelScope.launch {
            // masterClassUseCase is declared below, but it is initialised at construction, before
            // this can run. It must not be read from any initializer placed above its declaration.
            masterClassUseCase.observeCachedShop(
                getLocaleCode(),
                slug
            ).combine(flowOf<Any?>(getMasterClassDataUseCase.fetchCalendar(getLocaleCode()))) { product: Any?, processed: Any? ->
            }.collect()
        }
        return masterClassState.asLiveData()
    }

    private val masterClassUseCase = ShopCacheRepository(
        shopRepository,
        userDataStoreRepository,
        wishlistRepository
    )

    suspend fun getFragranceFinderLink(): HrefData.Link {
        // Waits for the locale code. A code X gives the relative link "X/fragrance-finder".
        val languageCode = getLocaleCode()
        return HrefData.Link(languageCode + "/fragrance-finder")
    }


    /** The listing page's state (the page and category transform publishes into it). */
    val uiState: MutableStateFlow<UiState<*>?> get() = masterClassState
}
