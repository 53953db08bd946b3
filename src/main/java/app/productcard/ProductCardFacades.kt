package app.productcard

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LifecycleOwner
import app.featureflags.ReviewState
import app.shop.ProductCardModel
import app.shop.listing.ProductCardTracker
import com.elvalin.common.domain.shop.product.ProductAvailability
import com.elvalin.common.domain.shop.product.ProductType
import com.elvalin.magic.shop.data.ProductCardDataModel
import java.util.Locale

/**
 * The product-card composables as the listing and carousel content call them (a nullable modifier,
 * then the composer and its change mask, which these composables do not need).
 */
object ProductCardView {
    @Composable
    @JvmStatic
    fun ProductCard(modifier: Modifier?, product: ProductCardModel, index: Int, tracker: ProductCardTracker, composer: Composer?, changed: Int) =
        app.productcard.ProductCard(modifier ?: Modifier, product, index, tracker)
}

object ProductCardComposables {
    @Composable
    @JvmStatic
    fun ProductListingCard(modifier: Modifier?, product: ProductCardDataModel, index: Int, tracker: ProductCardTracker?, composer: Composer?, changed: Int) =
        app.productcard.ProductCard(modifier ?: Modifier, product, index, tracker)

    /** The listing card as a composable calls it (the survey's product answers). */
    @Composable
    fun ProductCard(modifier: Modifier?, product: ProductCardDataModel, index: Int, tracker: ProductCardTracker?) =
        app.productcard.ProductCard(modifier ?: Modifier, product, index, tracker)

    /** The product card as its restart lambda (ProductCardComposableAction) calls it: the listing card. */
    @Composable
    @JvmStatic
    fun ProductCard(modifier: Modifier?, product: ProductCardDataModel, index: Int, tracker: ProductCardTracker?, composer: Composer?, changed: Int) =
        app.productcard.ProductCard(modifier ?: Modifier, product, index, tracker)

    /**
     * The rating line: shown only when immersive reviews are on and the product has at least the
     * minimum number of ratings at or above the minimum average.
     */
    @Composable
    @JvmStatic
    fun Reviews(product: ProductCardDataModel, reviewState: ReviewState, modifier: Modifier = Modifier) {
        val review = product.reviewRef ?: return
        if (!reviewState.immersivePLPReviews) return
        if (review.totalRatings < reviewState.minimumReviewsForImmersivePLP) return
        if (review.averageRating < reviewState.averageReviewForImmersivePLP) return
        Text(String.format(Locale.getDefault(), "%.1f (%d)", review.averageRating, review.totalRatings), modifier)
    }

    /**
     * The card's button, labelled by availability and enabled only for available products. A simple
     * product that is not a ProductCardModel goes to the bag; every other card records a product click.
     */
    @Composable
    @JvmStatic
    fun CallToAction(product: ProductCardDataModel, tracker: ProductCardTracker?, index: Int, owner: LifecycleOwner, modifier: Modifier = Modifier) {
        val available = product.availabilityRef.availability == ProductAvailability.Availability.AVAILABLE
        Button(
            onClick = {
                if (tracker != null) {
                    if (product is ProductCardModel || product.productTypeRef !is ProductType.Simple) {
                        tracker.trackProductClick(product, index, owner, null)
                    } else {
                        tracker.createAddToBagObserver(product)?.observe(owner) { }
                    }
                }
            },
            modifier = modifier,
            enabled = available,
        ) {
            Text(stringResource(product.getAvailabilityLabelRes()))
        }
    }

    /**
     * The price line (PriceDisplay) in its compiled form: product, loading flag, modifier, then the
     * composer and its change mask, as the restart app.compose.ComposableThunk replays it.
     */
    @Composable
    @JvmStatic
    fun ProductCardItem(productCard: ProductCardDataModel, isLoading: Boolean, modifier: Modifier, composer: Composer?, changed: Int) =
        PriceDisplay(productCard, isLoading, modifier)
}
