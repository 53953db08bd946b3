/*
 * Shows a horizontal pager of product cards. Each page is a ConstraintLayout with a fixed aspect
 * ratio that hosts a ProductCardContent for products[page]. Tapping a page records its index in
 * lastViewedItem and then calls navigateTo with that index. Equal side insets let neighbouring
 * cards show at the edges. The ProductCarousel object forwards to the composable, turning null
 * products into an empty list.
 */
package app.ui.product

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.featureflags.ReviewState
import app.shop.ProductCardDataMapper
import app.shop.listing.ProductCardTracker
import com.elvalin.magic.R
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.magic.shop.data.Source

/**
 * With the default pager state, the page count is read from products.size, so an empty list yields
 * no pages and products[page] is never indexed.
 */
@Composable
fun ProductCarouselContent(modifier: Modifier,
                           context: Context,
                           products: List<ProductCardDataModel>,
                           screenName: ProductCardTracker,
                           navigateTo: (Int) -> Unit,
                           pagerState: PagerState = rememberPagerState { products.size },
                           lastViewedItem : MutableState<Int>,
                           source: Source,
                           reviewState: ReviewState) {
    val productCardDataMapper = ProductCardDataMapper(context)
    productCardDataMapper.source = source

    // A fling may travel at most ten pages before the pager snaps.
    val flingBehavior = PagerDefaults.flingBehavior(
        state = pagerState,
        pagerSnapDistance = PagerSnapDistance.atMost(10),
    )
    // Horizontal inset of one ninth of the screen width
    val minCellWidthSize =
        LocalConfiguration.current.screenWidthDp.toFloat() / 9
    // Dividing one Dp by another gives a plain Float, used as the page's width-to-height ratio.
    // For example, 300dp over 400dp gives 0.75, so a 280dp-wide page is about 373dp tall.
    val cellPaddingSize =
        dimensionResource(R.dimen.cell_padding) / dimensionResource(R.dimen.min_cell_size)
    // Read here once, since it is a CompositionLocal, and handed to every card.
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    val trackedPage = remember { mutableStateOf(-1) }

    // Both sides are inset by the same amount. A 360dp-wide screen gives 40dp on each side and a
    // 280dp page, with neighbouring cards showing in the insets.
    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = minCellWidthSize.dp, end = minCellWidthSize.dp),
        verticalAlignment = Alignment.CenterVertically,
        flingBehavior = flingBehavior,
    ) { page ->
        ConstraintLayout(
            modifier = Modifier
                .aspectRatio(cellPaddingSize)
                .clickable {
                    // The page is stored before navigation starts, so lastViewedItem already holds
                    // it when navigateTo runs.
                    lastViewedItem.value = page
                    navigateTo(page)
                },
        ) {
            // this is the page's own layout scope, and the page index doubles as productId.
            ProductCardContent(
                this,
                products[page],
                reviewState,
                screenName,
                page,
                lifecycleOwner,
            ).Content()
        }
    }
}

/**
 * ProductCarouselContent in its compiled form, as the restart app.ui.compose.ListContentLambda (kind 1)
 * replays it and the immersive listing's carousel item (app.ui.product.CarouselItemLambda) calls it:
 * that one passes the carousel section's products (none without a section) and no pager state (the
 * default one is remembered then).
 */
object ProductCarousel {
    /**
     * A null pager state takes the second call, which leaves pagerState out so the remembered
     * default applies; null products become an empty list in both calls.
     */
    @Composable
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ProductCarouselContent(
        modifier: Modifier,
        context: Context,
        products: List<ProductCardDataModel>?,
        screenName: ProductCardTracker,
        navigateTo: (Int) -> Unit,
        pagerState: PagerState?,
        lastViewedItem: MutableState<*>,
        source: Source,
        reviewState: ReviewState,
        composer: androidx.compose.runtime.Composer?,
        changed: Int,
    ) = if (pagerState != null) app.ui.product.ProductCarouselContent(
        modifier, context, products.orEmpty(), screenName, navigateTo, pagerState, lastViewedItem as MutableState<Int>, source, reviewState,
    ) else app.ui.product.ProductCarouselContent(
        modifier, context, products.orEmpty(), screenName, navigateTo, lastViewedItem = lastViewedItem as MutableState<Int>, source = source, reviewState = reviewState,
    )
}
