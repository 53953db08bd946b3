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
)
