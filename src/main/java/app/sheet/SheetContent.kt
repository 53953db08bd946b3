/*
 * A composable slot that draws one of two layouts chosen by kind. It casts its untyped target,
 * payload, callback and extra to the types that layout needs.
 */
package app.sheet

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dispatch5.SwitchLambda
import app.api.DispatchFunction
import app.dispatch3.ActionDispatcher
import app.shop.ContentSection
import app.shop.search.ShopPresenter
import app.modifier.ModifierChain
import app.modifier.ModifierCompanion
import app.ui.labels.MessageStrings
import app.ui.labels.PlayerErrorViews
import list.CardListState
import app.ui.modifiers.ModifierStyles
import app.ui.shared.ProductCarousel
import app.ui.slots.CardContentSlot
import com.braze.models.inappmessage.InAppMessageModal
import com.elvalin.magic.shop.data.Source
import shop.landing.ProductListingItem
import shop.landing.ViewAllListener

// kind 0 renders the bottom sheet list, any other kind a listing carousel item.
class SheetContent(
    private val target: Any?,
    private val payload: Any?,
    private val callback: Function<*>?,
    private val extra: Any?,
    private val kind: Int,
) : CardContentSlot {
    @Composable
    override fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                val modifier = ModifierStyles.styled(
                    c_2.b(ModifierCompanion, 1.0f),
                    MessageStrings.ATTR_COLUMN,
                )
                // For kind 0, payload must be an InAppMessageModal, callback a DispatchFunction,
                // extra an ActionDispatcher and target a CardListState. A null or other type
                // throws ClassCastException.
                val message = payload as InAppMessageModal
                val dispatch = callback as DispatchFunction
                val actionDispatcher = extra as ActionDispatcher
                // remember is keyed on the three inputs, so the SwitchLambda is rebuilt only when
                // one of them changes. Other recompositions reuse the same content lambda.
                val function = remember(message, dispatch, actionDispatcher) {
                    SwitchLambda(message, actionDispatcher, dispatch, 3)
                }
                PlayerErrorViews.ItemList(
                    modifier,
                    target as CardListState,
                    content = function,
                )
            }

            else -> {
                // For every other kind, target must be a ProductListingItem and extra a
                // ModifierChain, while payload and callback may be null.
                val productListing = (target as ProductListingItem).productListing
                val shopPresenter = payload as ShopPresenter?
                val shopCarousel = if (shopPresenter != null) {
                    ShopPresenter.createProductCardPresenter(
                        shopPresenter,
                        Source(productListing.title, "carousel", 4),
                        2,
                    )
                } else {
                    null
                }
                // A present callback is asked for the listener of the LISTING_TYPE section. A null
                // callback leaves viewAllListener null.
                val viewAllListener = (callback as ((ContentSection) -> ViewAllListener)?)
                    ?.invoke(ContentSection.LISTING_TYPE)
                ProductCarousel(
                    extra as ModifierChain,
                    shopCarousel,
                    viewAllListener,
                    productListing,
                    8,
                )
            }
        }
    }
}
