/*
 * Links the product cards of a ShopBaseFragment to its product view model.
 * createProductCardPresenter wraps this presenter's click, add-to-bag and wishlist methods in a
 * ProductCardActions and attaches a MagicComponentHost for tracking, built from the fragment's
 * analytics provider, mmpIntegration and lifecycle scope.
 */
package app.shop.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.dispatch.ComponentHolder
import app.analytics.AnalyticsProvider
import host.MagicComponentHost
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.magic.shop.data.Source

open class ShopPresenter(protected val shopFragment: ShopBaseFragment) : ComponentHolder(shopFragment) {
    /** The screen this presenter serves. */
    val view: Any? get() = provider

    protected fun onProductCardClicked(data: ProductCardDataModel) {
        shopFragment.showProduct(data)
    }
    fun addProductToBasket(data: ProductCardDataModel): LiveData<*> {
        return shopFragment.productViewModel.addProductToBag(data)
    }
    protected fun onWishListAction(data: ProductCardDataModel) {
        shopFragment.productViewModel.toggleWishlist(data)
    }
    /**
     * Each call builds a new ProductCardActions. Its member references keep this presenter and its
     * fragment reachable for as long as that object lives.
     */
    fun createProductCardPresenter(source: Source = Source("shop", "carousel")): ProductCardActions {
        return ProductCardActions(
            ::addProductToBasket,
            ::onProductCardClicked,
            ::onWishListAction
        ).apply {
            // mmpIntegration is asserted non-null, so calling this before it is set throws
            // NullPointerException.
            tracking = MagicComponentHost(
                shopFragment.analyticsProvider as AnalyticsProvider,
                shopFragment.mmpIntegration!!,
                shopFragment.lifecycleScope,
                null,
                source = source,
            )
        }
    }

    /**
     * Java callers reach the default source through this static form. For example, mask 3 with a
     * given source still yields Source("shop", "carousel"), while mask 2 with that source keeps
     * it.
     */
    companion object {
        /** [createProductCardPresenter] of [presenter] as compiled with defaults: bit 0 of [mask] or a null [source] takes the default source. */
        @JvmStatic
        fun createProductCardPresenter(presenter: ShopPresenter, source: Source? = null, mask: Int = 0): ProductCardActions =
            if ((mask and 1) != 0 || source == null) presenter.createProductCardPresenter() else presenter.createProductCardPresenter(source)
    }
}
