package actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.productcard.ProductCardComposables
import app.shop.listing.ProductCardTracker
import com.elvalin.magic.shop.data.ProductCardDataModel

/** The product card's and tile's actions (app.scaffold.ScaffoldLambda). */
object ProductActions {
    /**
     * In its compiled form (modifier, product, index, tracker, composer, changed): the card's call to
     * action, ProductCardComposables.CallToAction (add to bag, or the product click), for the
     * composition's lifecycle owner.
     */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun ProductActions(modifier: Modifier, product: ProductCardDataModel, index: Int, tracker: ProductCardTracker, composer: Composer, changed: Int) =
        ProductCardComposables.CallToAction(product, tracker, index, LocalLifecycleOwner.current, modifier)
}
