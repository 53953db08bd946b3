/*
 * Hides the listing fragment's loading indicator once a 500 ms suspending delay has passed.
 */
package app.shop.search

import android.view.View
import com.elvalin.magic.shop.presentation.view.ShopProductListingPageFragment
import kotlinx.coroutines.delay

internal suspend fun hideProgressAfterDelay(fragment: ShopProductListingPageFragment)  {
  delay(500)
  fragment.binding.progressLoading.visibility = View.GONE
}
