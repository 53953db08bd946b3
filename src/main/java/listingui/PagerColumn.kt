package listingui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.featureflags.ReviewState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.remember
import app.productcard.ProductCard
import app.shop.ProductCardDataMapper
import app.shop.product.ProductDetails
import com.elvalin.magic.shop.data.Source
import tracking.ListPosition
import app.shop.listing.LinkCardItem
import app.shop.search.ProductCardActions
import shop.page.result.PageData

/**
 * The immersive product listing: one column (test tag "column") scrolled by [state], the extra
 * [pages] (link cards, e.g. the fragrance finder's) first, then the page's product cards: each
 * product mapped by ProductCardDataMapper (as the listing grid and the carousels map theirs, the
 * page's title as the cards' source). Card clicks go to [productCardClickListener]. After each composition, the product at the first visible
 * row is reported to [focusedShopCardListener] (null when the first row is no product).
 * [isRefreshing] and [listingState] are taken as the callers hand them; nothing here reads them.
 */
@Composable
fun PagerColumn(
    modifier: Modifier,
    state: LazyListState,
    isRefreshing: MutableState<Boolean>,
    pageData: PageData,
    listingState: ReviewState,
    pages: List<*>,
    productCardClickListener: ProductCardActions,
    focusedShopCardListener: (Any?) -> Unit,
) {
    val products = pageData.products.orEmpty()
    val context = LocalContext.current
    val mapper = remember(pageData) {
        ProductCardDataMapper(context).also { it.source = Source(pageData.title ?: "", "carousel", ListPosition.MAIN.position) }
    }
    LazyColumn(modifier = modifier.testTag("column"), state = state) {
        items(pages.size) { index ->
            val page = pages[index] as LinkCardItem
            Text(text = page.title, modifier = Modifier.clickable { page.onClick() })
        }
        items(products.size) { index ->
            val product = products[index]
            if (product is ProductDetails) {
                ProductCard(productCard = mapper.toProductCardDataModel(product), index = index, productCardTracker = productCardClickListener)
            }
        }
    }
    val focused = products.getOrNull(state.firstVisibleItemIndex - pages.size)
    SideEffect { focusedShopCardListener(focused) }
}
