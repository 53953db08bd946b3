package app.ui.carousel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.featureflags.ReviewState
import app.productcard.ProductCardComposables
import app.shop.listing.ProductCardTracker
import com.elvalin.magic.shop.data.ProductCardDataModel

/**
 * The card of one carousel page (app.ui.product.CarouselPagerLambda): the product's card at its
 * page index, with its rating line as the review flags allow.
 */
@Composable
fun AnimatedCard(
    modifier: Modifier,
    product: ProductCardDataModel,
    page: Int,
    callbacks: ProductCardTracker,
    navigator: ReviewState,
    composer: Composer?,
    changed: Int,
) {
    ProductCardComposables.ProductCard(modifier, product, page, callbacks, composer, changed)
    ProductCardComposables.Reviews(product, navigator)
}
