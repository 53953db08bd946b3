/*
 * Expands the shop landing app bar and, in the same call, reloads the landing data. The reload
 * runs inside the fragment's lifecycle scope, so it stops when that lifecycle ends.
 */
package shop.landing

import androidx.lifecycle.lifecycleScope
import com.elvalin.magic.shop.presentation.view.ShopLandingFragment
import kotlinx.coroutines.launch
import widget.AppBarExpandListener

class ExpandAppBarCallback(private val shopLandingFragment: ShopLandingFragment,
                           private val viewModel: ShopLandingController) : AppBarExpandListener {

    override fun expandAppBar() {
        // launch returns at once, so the app bar below expands before the load finishes, not after
        // it.
        shopLandingFragment.lifecycleScope.launch {
            viewModel.loadShopLandingData()
        }
        (viewModel.toolbarBinding.a_3 as com.google.android.material.appbar.AppBarLayout).setExpanded(true)
    }
}
