/*
 * Lays out one product card inside a ConstraintLayout scope handed in by the caller, using seven
 * references created on each composition. The chain runs downward from the image through the
 * optional badge, the title and the subtitle. It also runs upward from the call to action, pinned
 * to the parent bottom, to the price above it. The rating is held between the subtitle and the
 * price. Content must run inside the content of the ConstraintLayout whose scope was passed, as
 * the carousel does.
 */
package app.ui.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.LifecycleOwner
import app.featureflags.ReviewState
import app.productcard.ProductCardComposables
import app.shop.listing.ProductCardTracker
import app.ui.badge.ProductBadge
import app.ui.labels.PlayerErrorViews
import app.productcard.PriceDisplay as ProductPrice
import app.ui.text.ProductTitleText
import app.ui.theme.ProductCardStyles
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.google.crypto.tink.shaded.protobuf.t0_2

/**
 * productId reaches only the call to action; the carousel passes its pager page index here.
 */
class ProductCardContent(private val constraintLayoutScope: ConstraintLayoutScope,
                         private val productDataModel: ProductCardDataModel,
                         private val reviewState: ReviewState,
                         private val screenName: ProductCardTracker?,
                         private val productId: Int,
                         private val lifecycleOwner: LifecycleOwner) {
    /**
     * The form the listing's card layout builds it in: the content tracker and the helpers-changed
     * callback come first and are not needed here; a missing review config is the default one.
     */
    constructor(contentState: Any?, layoutScope: ConstraintLayoutScope, helpersChanged: Function0<*>,
                productDataModel: ProductCardDataModel, reviewState: ReviewState?, screenName: ProductCardTracker,
                productId: Int, lifecycleOwner: Any?) :
        this(layoutScope, productDataModel, reviewState ?: ReviewState(), screenName, productId, lifecycleOwner as LifecycleOwner)

    @Composable
    fun Content() {
        with(constraintLayoutScope) {
            // labelRef is created even when no badge is drawn, because the title's constraint
            // block is keyed on it.
            val (imageRef, labelRef, titleRef, subtitleRef, priceRef, ctaRef, ratingRef) = createRefs()

            PlayerErrorViews.show(
                productDataModel.image,
                Modifier.constrainAs(imageRef, ConstraintBlock.first).padding(1.dp),
            )

            // An empty label draws no badge, and the title then hangs from the image instead.
            val hasLabel = productDataModel.label.isNotEmpty()
            if (hasLabel) {
                ProductBadge(
                    Modifier
                        .constrainAs(labelRef) {
                            // The badge sits right under the image at the start edge and keeps its
                            // own width.
                            top.linkTo(imageRef.bottom)
                            start.linkTo(parent.start)
                        }
                        .background(ProductCardStyles.labelBackground, RectangleShape),
                    productDataModel.label,
                    TextAlign.Start,
                )
            }

            // uppercase() applies invariant rules, so the result does not depend on the device
            // locale.
            val titleText = productDataModel.title.uppercase()
            // Remembering on these three keys keeps one block instance across recompositions; it
            // is rebuilt only when the label appears or disappears or a reference changes. For
            // example, label "NEW" gives hasLabel true, and the title's top links to the badge's
            // bottom.
            val titleConstraints = remember(hasLabel, labelRef, imageRef) {
                SpreadConstraintBlock(hasLabel, labelRef, imageRef)
            }
            ProductTitleText(
                titleText,
                ProductCardStyles.titleStyle,
                Modifier.constrainAs(titleRef, titleConstraints).padding(start = 16.dp, top = 12.dp),
                3,
                textAlign = TextAlign.Start,
            )

            val subtitleText = productDataModel.subtitle.uppercase()
            t0_2.c(
                subtitleText,
                Modifier
                    .constrainAs(subtitleRef) {
                        // The subtitle follows the title's bottom, start-aligned and unstretched.
                        top.linkTo(titleRef.bottom)
                        start.linkTo(parent.start)
                    }
                    .padding(start = 16.dp, top = 4.dp, bottom = 2.dp),
                ProductCardStyles.subtitleStyle,
                2,
            )

            ProductPrice(
                productDataModel,
                false,
                Modifier
                    .constrainAs(priceRef) {
                        // The price is anchored from below, to the call to action's top, not from
                        // the subtitle.
                        bottom.linkTo(ctaRef.top)
                        start.linkTo(parent.start)
                    }
                    .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
            )

            ProductCardComposables.Reviews(
                productDataModel,
                reviewState,
                Modifier
                    .constrainAs(ratingRef) {
                        // Linked at both top and bottom, the rating is centred vertically in the
                        // space between the subtitle and the price.
                        top.linkTo(subtitleRef.bottom)
                        bottom.linkTo(priceRef.top)
                        start.linkTo(parent.start)
                    }
                    .padding(bottom = 10.dp),
            )

            // The spread block pins the call to action to the parent bottom at full width, making
            // it the anchor for the price and rating above it; screenName may be null here.
            ProductCardComposables.CallToAction(
                productDataModel,
                screenName,
                productId,
                lifecycleOwner,
                Modifier.constrainAs(ctaRef, ConstraintBlock.spread),
            )
        }
    }
}
