package app.productcard

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsProvider
import analytics.schema.EventSchemas as SchemaPayloadFactory
import app.dispatch3.ObserverFunctionAdapter
import app.functions.UiEventLambda
import app.herocarousel.model.HeroCarouselImage
import app.model2.AlignmentPosition
import app.model2.BridgeMethod
import app.model2.Direction
import app.shop.ProductCardModel
import app.shop.listing.AddToBagObserver
import app.shop.listing.ProductCardTracker
import app.ui.button.ButtonState
import app.ui2.ComposeUiHelpers
import com.elvalin.common.domain.shop.product.ProductType
import com.elvalin.magic.shop.data.ProductCardDataModel

/**
 * Click handler for a product card.
 *
 * For simple products that are not a [ProductCardModel] it observes the add-to-bag status
 * of the product; otherwise it passes the click straight to the tracker.
 * Nothing happens when there is no tracker.
 *
 * @param productCard The product card data model.
 * @param index The index of the product card in the list.
 * @param lifecycleOwner The lifecycle owner.
 * @param productCardTracker The tracker for handling product card tracking.
 * @param buttonState The state holding the card's button status.
 * @param view The view used by the status observer.
 */
internal fun productCardCallback(
    productCard: ProductCardDataModel,
    index: Int,
    lifecycleOwner: LifecycleOwner,
    productCardTracker: ProductCardTracker?,
    buttonState: MutableState<ButtonState>,
    view: View
) {
    productCardTracker?.let { tracker ->
        val isSpreadWrapContext = productCard is ProductCardModel
        // Only simple products outside a ProductCardModel wait for the add-to-bag status; every
        // other product type, and every ProductCardModel, is reported at once with no observer.
        if (!isSpreadWrapContext && productCard.productTypeRef is ProductType.Simple) {
            // Observe the add-to-bag status of the simple product
            val buttonStatusLiveData = tracker.createAddToBagObserver(productCard)!!
            // The variable is declared before it is assigned so the observerReference lambda can
            // capture it. The lambda reads it when it is called, so it returns the finished
            // observer rather than null.
            var addToBagObserver: AddToBagObserver? = null
            addToBagObserver = AddToBagObserver(
                tracker = tracker,
                productData = productCard,
                index = index,
                lifecycleOwner = lifecycleOwner,
                observerReference = { addToBagObserver },
                liveData = buttonStatusLiveData
            )
            buttonStatusLiveData.f(addToBagObserver)
            buttonStatusLiveData.e(
                lifecycleOwner,
                ObserverFunctionAdapter(
                    UiEventLambda(
                        buttonState,
                        buttonStatusLiveData,
                        lifecycleOwner,
                        view,
                        productCard,
                        1
                    ) as (Any?) -> Unit
                )
            )
        } else {
            // Otherwise report the click immediately
            tracker.trackProductClick(
                data = productCard,
                position = index,
                owner = lifecycleOwner,
                featureContext = null
            )
        }
    }
}

/**
 * Click handler for a hero banner carousel item.
 *
 * Passes the item to [onItemClick] and then sends a "content.select" event with the
 * banner payload and the payload of the clicked item, if an analytics tracker is present.
 */
internal fun heroBannerClick(
    onItemClick: (HeroCarouselImage) -> Unit,
    item: HeroCarouselImage,
    analyticsProvider: AnalyticsProvider?,
    lifecycleOwner: LifecycleOwner,
    index: Int,
    carouselState: J.d_2
) {
    // The item callback always runs first, so it still runs when analytics is absent.
    onItemClick(item)
    val stateValue = carouselState.l()
    val payloads = arrayListOf(
        SchemaPayloadFactory.featureContext("hero banner", "carousel", AlignmentPosition.MAIN.position),
        ComposeUiHelpers.itemPayload(item, index, stateValue)
    )
    // Payloads are built even without a provider. The event is dropped when either the provider or
    // its analyticsTracker is null.
    analyticsProvider?.tracker?.trackInteraction(
        "content.select",
        BridgeMethod.ONTAP.method,
        Direction.DOWN.direction,
        contextList = payloads,
        lifecycleOwner = lifecycleOwner
    )
}

/**
 * A hero banner page's click (app.bridge2.HeroImagePage): [heroBannerClick] for its item and page.
 */
@Suppress("UNCHECKED_CAST")
class ProductCardCallback(
    private val onItemClick: Function1<*, Unit>,
    private val item: HeroCarouselImage,
    private val analyticsProvider: AnalyticsProvider?,
    private val lifecycleOwner: androidx.lifecycle.O_2,
    private val gridIndex: Int,
    private val carouselState: J.d_2
) : () -> Unit {
    override fun invoke() =
        heroBannerClick(onItemClick as (HeroCarouselImage) -> Unit, item, analyticsProvider, lifecycleOwner as LifecycleOwner, gridIndex, carouselState)
}
