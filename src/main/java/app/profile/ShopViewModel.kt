package app.profile

import androidx.lifecycle.c0_2
import app.prefs.sync.SettingsRepository
import app.featureflags.FeatureFlagsRepository
import app.shop.ShopStore
import app.auth.remote.AuthRepository
import app.coroutine.WishlistRepository
import kotlin.collections.U
import makeup.look.mapper.SkinTone

/**
 * Adds state holders; every constructor argument passes unchanged to the base class.
 */
class ShopViewModel(
    userDataStoreRepository: SettingsRepository,
    featureFlagRepository: FeatureFlagsRepository,
    shopRepository: ShopStore,
    accountRepository: AuthRepository,
    wishlistRepository: WishlistRepository
) : ShopViewModelBase(userDataStoreRepository, featureFlagRepository, shopRepository, accountRepository, wishlistRepository) {
    /**
     * Starts at SkinTone.FAIR until a value is set.
     */
    val priceTierState = c0_2(SkinTone.FAIR)
    val itemsState = c0_2(U.d())

    /** The id of the look option picked on the favourite-look screen (none until one is picked). */
    val makeupRegionState = c0_2(-1)

    /** The skin tone picked on the favourite-look screen, kept in [priceTierState]. */
    fun setSkinTone(skinTone: SkinTone) {
        priceTierState.k(skinTone)
    }

    /** The look option (its view id) picked on the favourite-look screen. */
    fun setMakeupRegion(viewId: Int) {
        makeupRegionState.k(viewId)
    }
}
