/*
 * Holds collection screen state on top of the shared product view model: a slug-keyed cache of
 * loaded collections, a LiveData UI state and a flow holding an optional LinkContent.
 */
package app.compose.util

import app.auth.remote.AuthRepository
import app.coroutine.WishlistRepository
import app.featureflags.FeatureFlagsRepository
import app.prefs.sync.Loading
import app.prefs.sync.SettingsRepository
import app.prefs.sync.UiState
import app.shop.ShopStore
import app.shop3.ProductViewModel
import androidx.lifecycle.MutableLiveData
import data.content.ContentRepository
import kotlinx.coroutines.flow.MutableStateFlow

class CollectionViewModel(userDataStoreRepository: SettingsRepository
                        , featureFlagRepository: FeatureFlagsRepository
                        , shopRepository: ShopStore
                        , accountRepository: AuthRepository
                        , val calendarRepository: ContentRepository
                        , wishlistRepository: WishlistRepository)
    : ProductViewModel(userDataStoreRepository
		, featureFlagRepository
		, shopRepository
		, accountRepository
		, wishlistRepository) {

    /**
     * LoadCollectionAction fills this only for empty or content results, so a failed load never
     * adds an entry.
     */
    val contentCache = LinkedHashMap<String, CollectionContent>()

    /**
     * Starts as Loading with no data until an action replaces it.
     */
    val uiState = MutableLiveData<UiState<Any?>>(Loading(null))
    val contentState = MutableStateFlow<LinkContent?>(null)
}
