/*
 * Extends the web view model with three sources built from the same injected repositories, which
 * the profile loaders read from the view model instead of building their own. shopSource feeds the
 * favourite-look product list, wishlistSource feeds skin recommendations, and accountSource saves
 * and loads the user's look. fetchAndEmit keys the look by the language code.
 */
package app.profile

import account.usecase.AccountUpdateUseCase2
import app.account2.DecisionCoordinator
import app.auth.remote.AuthRepository
import app.coroutine.WishlistRepository
import app.featureflags.FeatureFlagsRepository
import app.preferences.ContextHolder
import app.prefs.sync.SettingsRepository
import app.shop.ShopStore
import kotlinx.coroutines.flow.MutableStateFlow
import webview.WebViewModel

open class ShopViewModelBase(userDataStoreRepository: SettingsRepository, featureFlagRepository: FeatureFlagsRepository, shopRepository: ShopStore, accountRepository: AuthRepository, wishlistRepository: WishlistRepository) : WebViewModel(featureFlagRepository, accountRepository, userDataStoreRepository) {

    val shopSource = DecisionCoordinator(shopRepository, userDataStoreRepository, wishlistRepository)
    val wishlistSource = ContextHolder(accountRepository, userDataStoreRepository, wishlistRepository)
    val accountSource = AccountUpdateUseCase2(accountRepository, userDataStoreRepository)

    /** The key the user's look is saved under: the store's language code. */
    suspend fun fetchIdentifier(): String = getLanguageCode()

    /** Loads the user's saved look into [output] (Success, ConfigBaseContinuation or Error). */
    suspend fun fetchAndEmit(output: MutableStateFlow<Any>) {
        // This passes the same language code that PriceFilterLoader passes to updateAccount, and
        // it puts whatever loadAccount returns straight into output.
        output.value = accountSource.loadAccount(fetchIdentifier())
    }
}
