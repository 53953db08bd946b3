/*
 * Suspends while the listing's shared pager state scrolls back to item 0.
 */
package app.shop.listing

import com.elvalin.magic.shop.presentation.view.productlisting.PLPImmersiveFragment

 suspend fun refreshCards(fragment: PLPImmersiveFragment) {
    fragment.headerColorState.value.scrollToItem(0)
}
