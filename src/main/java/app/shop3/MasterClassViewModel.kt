/*
 * Loads a masterclass listing page by slug and publishes its state as one UiState stream. Each
 * load cancels the previous one and sets Loading. It then combines the cached shop page flow with
 * a single calendar fetch and maps each emission into Success, Error or NoNetwork. masterclassOf
 * narrows the calendar response to a result type before it is folded into the listing model.
 * loadMasterClass and uiState both read the same masterClassState.
 */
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
import kotlinx.coroutines.Job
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

    /**
     * Starts as null until the first load. The LiveData returned by every call and uiState all
     * read this one flow.
     */
    private val masterClassState = MutableStateFlow<UiState<*>?>(null)

    /**
     * Kept so that a repeated call can cancel the running load before it starts another.
     */
    private var masterClassJob: Job? = null

    fun loadMasterClass(slug: String): LiveData<UiState<*>?> {
        // Cancelling first keeps a previous slug's emissions from overwriting the new page's
        // state.
        masterClassJob?.cancel()
        masterClassState.value = Loading(null)
        masterClassJob = viewModelScope.launch {
            // fetchCalendar runs once, when the flowOf argument is built inside the coroutine, so
            // its single result is paired with every cached page emission that combine delivers.
            masterClassUseCase.observeCachedShop(
                getLocaleCode(),
                slug
            ).combine(flowOf<Any?>(getMasterClassDataUseCase.fetchCalendar(getLocaleCode()))) { page: Any?, masterclass: Any? ->
                // The page with its hero links as the category menu and the store's masterclass.
                masterClassState.value = when (page) {
                    is shop.page.result.PageData -> app.prefs.sync.Success(app.shop.ShopProductListingPageDataModel(
                        page, page.heroLinks.orEmpty().map { app.util3.AppServices(15).map(it) }, page.products?.size ?: 0,
                        masterclassOf((masterclass as? results.LoadResult)?.value),
                    ))
                    is shop.page.result.PageError -> app.prefs.sync.Error(page.error)
                    else -> app.prefs.sync.NoNetwork()
                }
            }.collect()
        }
        // Wraps the shared flow, so callers from earlier loads also see the states of later loads.
        return masterClassState.asLiveData()
    }

    /** The store's next masterclass as the listing shows it (as com.bumptech.glide.c_2.s maps it). */
    private fun masterclassOf(response: Any?): app.content.MasterclassResult = when (response) {
        is app.api2.Data<*> -> (response.data as? com.elvalin.mothership.model.Masterclass)?.takeIf { !it.title.isNullOrEmpty() }?.let {
            // The start time becomes epoch milliseconds, or null when none is set. A null or empty
            // title gives MasterclassUnavailable instead.
            app.content.MasterclassData(it.title, it.masterclassUrl.toString(), it.startDateTime?.toInstant()?.toEpochMilli(), it.duration)
        } ?: app.content.MasterclassUnavailable
        is app.api2.Error -> if (response.error.code == 404) app.content.MasterclassUnavailable else app.content.RequestError(response.error)
        is app.api2.EmptyEvent -> app.content.MasterclassUnavailable
        else -> app.content.MasterclassNetworkError
    }

    /**
     * Built during construction from the same repositories passed to the parent. loadMasterClass
     * reads it only when it is called, after construction has finished.
     */
    private val masterClassUseCase = ShopCacheRepository(
        shopRepository,
        userDataStoreRepository,
        wishlistRepository
    )

    /**
     * Appends the fragrance-finder path to the locale code, so a code X gives
     * "X/fragrance-finder".
     */
    suspend fun getFragranceFinderLink(): HrefData.Link {
        val languageCode = getLocaleCode()
        return HrefData.Link(languageCode + "/fragrance-finder")
    }


    /** The listing page's state (the page and category transform publishes into it). */
    val uiState: MutableStateFlow<UiState<*>?> get() = masterClassState
}
