package app.binding

import android.widget.FrameLayout
import app.account2.DecisionCoordinator
import com.elvalin.magic.view.RefreshPage
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * View binding of the product listing page (fragment_shop_product_listing_page): the loading
 * indicator, the refresh page shown after a failed load, the root frame and the bound app bar
 * (collapsing toolbar, category menu and toolbar).
 */
class ShopProductListingPageBinding(
    val progressLoading: CircularProgressIndicator,
    val refreshPage: RefreshPage,
    val contentFrame: FrameLayout,
    val toolbar: DecisionCoordinator,
) {
    val root: FrameLayout get() = contentFrame
}
