package app.productcard

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.LifecycleOwner
import app.featureflags.ReviewState
import app.shop.listing.ProductCardTracker
import com.elvalin.magic.shop.data.ProductCardDataModel

/**
 * The card's inner layout as ProductCard places it in its ConstraintLayout: the card content of
 * app.ui.product laid out in this scope, with the default review settings (no rating line).
 */
@Composable
internal fun ConstraintLayoutScope.ProductCardContent(
    productCard: ProductCardDataModel,
    tracker: ProductCardTracker?,
    index: Int,
    lifecycleOwner: LifecycleOwner,
) {
    app.ui.product.ProductCardContent(this, productCard, ReviewState(), tracker, index, lifecycleOwner).Content()
}
