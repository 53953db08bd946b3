/*
 * Turns a click into either a data reload or an argument-free navigation, chosen once by the kind
 * given at construction.
 */
package app.shop.search

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.navigation2.NavigationHelper
import com.elvalin.magic.shop.presentation.view.ShopLandingFragment
import kotlinx.coroutines.launch

/**
 * Click handler of [ShopLandingFragment]: kind 0 reloads the landing data,
 * any other kind navigates to the landing's action destination.
 */
class ShopLandingClickListener(
    private val fragment: ShopLandingFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val presenter = fragment.shopLandingPresenter
                val landingFragment = presenter.fragment
                // Launched on the lifecycle scope of the presenter's fragment, so the reload is
                // cancelled if that fragment is destroyed while loading.
                landingFragment.lifecycleScope.launch {
                    presenter.loadShopLandingData()
                }
            }
            else -> {
                // ActionOnlyNavDirections carries only the action id, with an empty argument
                // Bundle.
                NavigationHelper.navigate(
                    fragment.findNavController(),
                    ActionOnlyNavDirections(2131361933),
                    null
                )
            }
        }
    }
}
