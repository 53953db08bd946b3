package app.shop.listing

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.featureflags.ReviewState
import app.prefs.sync.Success
import app.prefs.sync.UiState
import app.shop.ShopProductListingPageDataModel
import com.elvalin.magic.shop.presentation.view.productlisting.PLPImmersiveFragment
import com.elvalin.magic.shop.presentation.view.productlisting.PLPStandardFragment
import listingui.PagerColumn
import shop.page.result.PageData
import theme.ThemeStyle

/**
 * The standard listing's content inside the scaffold's [padding]: on a loaded page, its product
 * column (the cards report clicks to the fragment's productCardClickListener). Loading and errors
 * draw nothing here (the fragment's progress bar and error views show them).
 */
@Composable
fun PLPStandardFragment.ListingContent(uiState: UiState<*>, padding: PaddingValues) {
    val page = ((uiState as? Success<*>)?.data as? ShopProductListingPageDataModel)?.productLists as? PageData
    Box(modifier = Modifier.fillMaxSize().padding(padding)) {
        if (page != null) {
            PagerColumn(
                modifier = Modifier.fillMaxSize(),
                state = rememberLazyListState(),
                isRefreshing = remember { mutableStateOf(false) },
                pageData = page,
                listingState = ReviewState(),
                pages = emptyList<Any>(),
                productCardClickListener = productCardClickListener,
                focusedShopCardListener = {},
            )
        }
    }
}

/**
 * The immersive listing's focused card changed: a card that carries a header theme gives the
 * toolbar its colours and the header its image; any other card leaves the header as it is.
 */
fun PLPImmersiveFragment.onFocusShopCardChanged(card: Any?) {
    val theme = card as? ThemeStyle ?: return
    applyTheme(theme)
    loadHeaderImage(theme)
}
