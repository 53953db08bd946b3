package app.productcard

import V0.r_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.elvalin.magic.shop.data.ProductCardDataModel

/**
 * Semantics properties for the product card, built from the card's title text.
 *
 * @param productCard The product card data model.
 * @return A function that configures the semantics of the product card.
 */
internal fun ProductCardSemantics(
    productCard: ProductCardDataModel
): SemanticsPropertyReceiver.() -> Unit = {
    r_2.d(this, productCard.titleText, null)
}
