package app.shop3

import app.auth.remote.AuthRepository
import app.coroutine.WishlistRepository
import app.featureflags.FeatureFlagsRepository
import app.prefs.sync.SettingsRepository
import app.shop.ShopStore

/**
 * Adds nothing of its own. It forwards all five repositories to ProductViewModel in the same
 * order.
 */
open class SessionViewModel(
    userDataStoreRepository: SettingsRepository,
    featureFlagRepository: FeatureFlagsRepository,
    shopRepository: ShopStore,
    accountRepository: AuthRepository,
    wishlistRepository: WishlistRepository
) : ProductViewModel(
    userDataStoreRepository,
    featureFlagRepository,
    shopRepository,
    accountRepository,
    wishlistRepository
) {
    /**
     * The signed-in user's account as it loads: Loading, then the account of the store's language
     * (or its error). A new load runs for each observation.
     */
    val userState: androidx.lifecycle.LiveData<app.prefs.sync.UiState<*>?>
        get() = androidx.lifecycle.liveData {
            emit(app.prefs.sync.Loading(null))
            emit(account.usecase.AccountUpdateUseCase2(accountRepository, userDataStoreRepository).loadAccount(getLanguageCode()))
        }

    /** A guest's basket as it loads (what the basket badge shows). */
    val guestState: androidx.lifecycle.LiveData<app.prefs.sync.UiState<*>?>
        get() = getBasketState()
}
