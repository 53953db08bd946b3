/*
 * Builds the immersive listing UI in Compose from state shared with the fragment. Kind 0 draws the
 * bare pager column, and any other kind wraps it in the theme by invoking itself again with kind
 * 0. The pager reads the fragment's scroll state, refresh flag and listing state, and it reports
 * card clicks and focus changes back to the fragment.
 */
package app.shop.listing

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.elvalin.magic.shop.presentation.view.productlisting.PLPImmersiveFragment
import listingui.PagerColumn
import scrolling.rememberNestedScrollConnection
import shop.page.result.PageData as ShopPageData
import theme.ProvideTheme

 class PLPListingContentLambda(
    private val fragment: PLPImmersiveFragment,
    private val listing: ShopPageData,
    private val shopCards: List<*>,
    private val kind: Int,
) {

    @Composable
    operator fun invoke() {
        when (kind) {
    0 -> {
        PagerColumn(
            modifier = Modifier
                .nestedScroll(rememberNestedScrollConnection())
                .fillMaxSize()
                .padding(top = 24.dp),
            state = fragment.headerColorState.value,
            isRefreshing = fragment.isRefreshing,
            pageData = listing,
            listingState = fragment.listingState.value,
            pages = shopCards,
            productCardClickListener = fragment.productCardClickListener,
            focusedShopCardListener = fragment::onFocusShopCardChanged,
        )
    }
    else -> {
        ProvideTheme {
            // Kind 0 is the only branch that draws content, so this recursion stops after one
            // level.
            PLPListingContentLambda(fragment, listing, shopCards, 0)()
        }
    }
}

    }
}
