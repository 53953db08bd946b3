/*
 * Draws one hero carousel page as a full-width, padded, clickable image. The image source,
 * description and content scale come from the item at the page index and the shared style. A click
 * goes through a ProductCardCallback built from that item, the page index, the pager state and the
 * analytics provider passed in as navigator.
 */
package app.bridge2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.O_2
import app.analytics.AnalyticsProvider
import app.herocarousel.model.HeroCarouselImage
import app.productcard.ProductCardCallback
import app.image.AsyncImage
import app.image.DefaultImageOptions

class HeroImagePage(
    private val items: List<HeroCarouselImage>,
    private val style: HeroImageStyle,
    private val padding: Dp,
    private val navigator: AnalyticsProvider,
    private val lifecycleOwner: O_2,
    private val onClick: (String) -> Unit,
    private val dataSource: PagerState,
) {
    @Composable
    fun Page(page: Int) {
        // items[page] throws for an index outside the list, so the pager's page count must not
        // exceed items.size.
        val item = items[page]
        val imageSource = item.image?.imageSource
        // Uses the title and falls back to alt when the title is null; with no image, both source
        // and description are null.
        val imageDescription = item.image?.run { title ?: alt }
        // The click handler is only recreated when one of its inputs changes.
        val onClick = remember(onClick, item, navigator, lifecycleOwner, page, dataSource) {
            item.run {
                // The page index is passed as the grid position, so the callback reports where the
                // item sat in the carousel.
                ProductCardCallback(
                    onClick,
                    this,
                    navigator,
                    lifecycleOwner,
                    gridIndex = page,
                    dataSource,
                )
            }
        }
        // Padding is applied after fillMaxWidth, so the padding sits inside the full width and the
        // click area matches the padded image.
        AsyncImage(
            imageSource,
            imageDescription,
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding)
                .clickable(onClick = onClick),
            contentScale = style.contentScale,
            imageOptions = DefaultImageOptions,
        )
    }
}
