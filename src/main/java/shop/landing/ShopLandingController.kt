package shop.landing

import androidx.compose.foundation.lazy.LazyListState as G_2
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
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

    /** The landing's view binding under the name the fragment sets (the same object as [binding]). */
    var landingBinding: He.c_2
        get() = binding
        set(value) { binding = value }

    /** The collapsing toolbar's binding: a_3 the app bar, b the collapsing layout, c the search frame, d the toolbar. */
    lateinit var toolbarBinding: com.google.firebase.messaging.u_2

    /** The content list's scroll state under the name the fragment sets (the same as [contentListState]). */
    var listState: G_2
        get() = contentListState
        set(value) { contentListState = value }

    /** Each time the screen resumes the landing is shown from the cache and fetched again. */
    fun onResume() {
        fragment.lifecycleScope.launch { loadShopLandingData() }
    }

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

    /**
     * Shows the landing's [state]: a built landing (Success) as the compose list (its sections as
     * ShopLandingDataMapper orders them), a failed load or no network as the refresh page; a load in
     * progress leaves the screen as it is.
     */
    fun notifyShopLandingDataListener(fragment: ShopLandingFragment, state: app.prefs.sync.UiState<*>?) {
        when (state) {
            is app.prefs.sync.Success<*> -> {
                val data = state.data as app.shop.ShopLandingDataModel
                val sections = ShopLandingDataMapper().invoke(data)
                setContentVisibility(this, true)
                val composeView = binding.b as ComposeView
                composeView.setContent {
                    ComposeSectionLambda(composeView, sections, this, 0)
                        .invoke(null, androidx.compose.runtime.currentComposer, 0)
                }
            }
            is app.prefs.sync.Failed, is app.prefs.sync.Error, is app.prefs.sync.NoNetwork -> setContentVisibility(this, false)
            else -> {}
        }
    }
}
