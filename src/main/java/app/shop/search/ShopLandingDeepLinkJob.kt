package app.shop.search

import androidx.lifecycle.withResumed
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.elvalin.magic.R
import com.elvalin.magic.deeplinking.domain.DeepLinkShop
import com.elvalin.magic.shop.presentation.view.ShopLandingFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Handles a shop deep link from the shop landing screen.
 * Once the fragment is resumed, navigates to a product listing or to a product web page
 * depending on the deep link shop type.
 */
class ShopLandingDeepLinkJob(
    private val fragment: ShopLandingFragment,
    private val deepLinkShop: DeepLinkShop
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Read before waiting, because the withResumed block cannot call suspend functions.
        val languageCode = fragment.viewModel.getLanguageCode()

        // The block runs once the fragment is at least resumed. If the lifecycle is destroyed
        // first, it never runs.
        fragment.withResumed {
            var directions: NavDirections? = null

            // Unknown shop types, and product links that build to null, leave directions null, so
            // nothing navigates.
            when (deepLinkShop.shopType) {
                "productlisting" -> {
                    // The deep link details are used as the listing slug, and the title is left
                    // empty.
                    directions = ActionLandingToProductListing(slug = deepLinkShop.details, title = "")
                }

                "product" -> {
                    val link = deepLinkShop.buildProductUrl(languageCode)
                    if (link != null) {
                        directions = ActionLandingToWeb(title = "", link = link)
                    }
                }
            }

            // Only the action id and arguments are taken from directions. The fade options given
            // here replace the action's own options.
            directions?.let { dir ->
                // Navigate on the main thread
                fragment.findNavController()
                    .navigate(
                        dir.actionId,
                        dir.arguments,
                        NavOptions.Builder()
                            .setEnterAnim(R.anim.navigation_enter_fade)
                            .setExitAnim(R.anim.navigation_exit_fade)
                            .setPopEnterAnim(R.anim.navigation_popEnter_fade)
                            .setPopExitAnim(R.anim.navigation_popExit_fade)
                            .build()
                    )
            }
        }
    }
}
