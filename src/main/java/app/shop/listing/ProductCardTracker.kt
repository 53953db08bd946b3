/*
 * Base for listing click handlers: each track method first sends an analytics event through the
 * tracking host, then calls the matching abstract hook that subclasses implement. The host
 * supplies every context: nativeReportsDir as the Source, reportsDir as an optional extra payload
 * factory, priorityReportsDir as search data and analyticsOrFilesDir as the AnalyticsProvider.
 * With no host, or when data.isComplete() is false, no event is sent but the hook still runs.
 */
package app.shop.listing

import analytics.schema.EventSchemas
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.X_2
import app.model2.AlignmentPosition
import app.prefs.sync.UiState
import host.MagicComponentHost
import app.eldania.SchemaPayload
import app.tracking.toProductSummary
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.magic.shop.data.Source
import com.elvalin.magic.shop.data.SearchEventData
import app.analytics.AnalyticsProvider

abstract class ProductCardTracker {
    /**
     * Also read and written through clickHandler; AddToBagObserver reads it on success.
     */
    var tracking: MagicComponentHost? = null
    abstract fun onProductClicked(data: ProductCardDataModel)
    abstract fun onWishlistToggled(data: ProductCardDataModel)
    abstract fun createAddToBagObserver(data: ProductCardDataModel): X_2<UiState<*>?>?
    /**
     * The form the product card's click (app.productcard.productCardCallback) calls: the click with
     * no list context (addToBagObserver is only ever null there, so it is typed Nothing?: a plain
     * null then picks this form, the same click, and Java callers see only the other one).
     */
    @JvmSynthetic
    fun trackProductClick(productCardData: ProductCardDataModel, index: Int, lifecycleOwner: LifecycleOwner, addToBagObserver: Nothing?) =
        trackProductClick(productCardData, index, lifecycleOwner, null as Source?)

    fun trackProductClick(data: ProductCardDataModel, position: Int, owner: LifecycleOwner, featureContext: Source?) {
        // A non-null Source replaces the host's nativeReportsDir before the payloads are built, so
        // later wishlist and add-to-bag events from the same host use it too; null keeps the
        // previous one.
        featureContext?.let {
            tracking?.nativeReportsDir = it
        }
        tracking?.let {tracker->
            if (data.isComplete()) {
                val schemaPayloadList = ArrayList<SchemaPayload>().apply {
                    // Product context comes before the feature context here, and its flag is
                    // false, while the wishlist event passes true.
                    add(EventSchemas.productContext(toProductSummary(position, data), false))
                    add(EventSchemas.featureContextFromSource(tracker.nativeReportsDir as Source))
                }
                val extraContext = (tracker.reportsDir as (() -> SchemaPayload?)?)?.invoke()
                if (extraContext != null) {
                    schemaPayloadList.add(extraContext)
                }

                (tracker.priorityReportsDir as SearchEventData?)?.takeIf { it.isSearchEvent }?.let {
                    schemaPayloadList.add(EventSchemas.searchContext(it.term, it.suggestions, it.results, it.isSelected))
                }
                (tracker.analyticsOrFilesDir as AnalyticsProvider).tracker.trackEcommerce(
                    "ecom.product.click",
                    schemaPayloadList,
                    lifecycleOwner = owner
                )
            }
        }
        // Runs even when tracking is null or data is incomplete.
        onProductClicked(data)
    }

    fun trackWishlistToggle(
        data: ProductCardDataModel,
        position: Int,
        owner: LifecycleOwner
    ) {
        tracking?.let {tracker->
            if (data.isComplete()) {
                val product = toProductSummary(position, data)
                // A checked card yields ecom.wishlist.remove, and an unchecked one yields
                // ecom.wishlist.add.
                val eventName = if (data.isCheckedState) {
                    "ecom.wishlist.remove"
                } else {
                    "ecom.wishlist.add"
                }
                val schemaPayloadList = ArrayList<SchemaPayload>().apply {
                    add(EventSchemas.productContext(product, true))
                    // Builds the feature context from the Source's name and type at
                    // AlignmentPosition.MAIN, unlike the click, which uses
                    // featureContextFromSource.
                    add(EventSchemas.featureContext((tracker.nativeReportsDir as Source).name, (tracker.nativeReportsDir as Source).type, AlignmentPosition.MAIN.position))
                }
                // When reportsDir is a factory it may add one more payload; a null result adds
                // none.
                val extraContext = (tracker.reportsDir as (() -> SchemaPayload?)?)?.invoke()
                if (extraContext != null) {
                    schemaPayloadList.add(extraContext)
                }

                (tracker.priorityReportsDir as SearchEventData?)?.takeIf { it.isSearchEvent }?.let {
                    // Search context is added only for SearchEventData whose isSearchEvent is
                    // true.
                    schemaPayloadList.add(EventSchemas.searchContext(it.term, it.suggestions, it.results, it.isSelected))
                }
                (tracker.analyticsOrFilesDir as AnalyticsProvider).tracker.trackEcommerce(
                    eventName,
                    schemaPayloadList,
                    1,
                    owner
                )
            }
        }
        onWishlistToggled(data)
    }

    /** The card click tracking (the name the search result handler sets it by). */
    var clickHandler: MagicComponentHost?
        get() = tracking
        set(value) {
            tracking = value
        }
}
