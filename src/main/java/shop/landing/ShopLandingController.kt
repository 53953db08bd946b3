package shop.landing

import G.G_2
import androidx.compose.ui.platform.ComposeView
import com.elvalin.magic.shop.presentation.view.ShopLandingFragment
import com.elvalin.magic.view.RefreshPage
import app.shop.search.ShopPresenter as BaseShopController
import app.shop3.ShopLandingViewModel

class ShopLandingController(
    shopLandingFragment: ShopLandingFragment,
    shopLandingViewModel: ShopLandingViewModel
) : BaseShopController(shopLandingFragment) {
    /**
     * These lateinit fields must be assigned before first read. Reading contentListState early, as
     * kind 0 of ComposeSectionLambda does, throws.
     */
    lateinit var binding: He.c_2
    lateinit var notifications: com.google.firebase.messaging.u_2
    lateinit var contentListState: G_2
    val fragment: ShopLandingFragment = shopLandingFragment
    val viewModel: ShopLandingViewModel = shopLandingViewModel
    /**
     * One holder is created per controller, bound to the same fragment, and is reused across
     * compositions.
     */
    val viewAllListener: ShopLandingHolder = ShopLandingHolder(shopLandingFragment)

    /** Shows the cached landing at once, then fetches it again and shows each new state. */
    suspend fun loadShopLandingData() = LoadShopLandingData(this, fragment)

    companion object {
        /** Shows the compose content when [visible], otherwise the refresh page. */
        @JvmStatic
        fun setContentVisibility(controller: ShopLandingController, visible: Boolean) {
            val binding = controller.binding
            (binding.b as ComposeView).setVisibility(if (visible) 0 else 8)
            val binding2 = controller.binding
            (binding2.d as RefreshPage).setVisibility(if (visible) 8 else 0)
        }
    }
}
