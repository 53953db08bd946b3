/*
 * Watches the UiState of an add-to-bag request and detaches itself once the request settles. On
 * Success it sends an ecom.bag.add event with feature, product, optional extra and search
 * contexts. It then hands an AddToBagAppsFlyerTracker to ri.E_2.C when a scope is set, sends the
 * brazeTracker event and removes the observer held in listRef from liveData. Error and
 * ConfigBaseContinuation remove it without tracking, and any other state keeps it attached.
 */
package app.shop.listing

import analytics.schema.EventSchemas
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.X_2
import app.model2.AlignmentPosition
import app.prefs.sync.ConfigBaseContinuation
import app.prefs.sync.Error
import app.prefs.sync.Success
import app.prefs.sync.UiState
import app.shop.AddToBagAppsFlyerTracker
import app.eldania.SchemaPayload
import app.tracking.toProductSummary
import com.elvalin.magic.shop.data.ProductCardDataModel
import kotlin.jvm.internal.L_2
import app.analytics.AnalyticsProvider
import com.elvalin.magic.shop.data.SearchEventData
import com.elvalin.magic.shop.data.Source
import kotlinx.coroutines.CoroutineScope

class AddToBagObserver(
    private val tracker : ProductCardTracker,
    private val item : ProductCardDataModel,
    private val position: Int,
    private val owner: LifecycleOwner,
    private val listRef: L_2,
    private val liveData: X_2<UiState<*>?>?
) : Observer<UiState<*>?> {
    /**
     * The form the product card's click (app.productcard.productCardCallback) builds it in:
     * observerReference hands back the observer being built, so the box holds this observer.
     */
    constructor(
        tracker: ProductCardTracker,
        productData: ProductCardDataModel,
        index: Int,
        lifecycleOwner: LifecycleOwner,
        observerReference: () -> Any?,
        liveData: X_2<UiState<*>?>?,
    ) : this(tracker, productData, index, lifecycleOwner, L_2(0), liveData) {
        // Puts this instance in the box, so onChanged removes exactly the observer built here; the
        // primary constructor uses whatever listRef the caller passes.
        listRef.a = this
    }

    override fun onChanged(state: UiState<*>?) {
        when (state) {
            is Success<*> -> {
                //Tracking
                tracker.tracking?.apply {
                    bj.c_2.a.b("trackingAddToBag")

                    // Incomplete items send nothing, but the Success branch still detaches below.
                    if (item.isComplete()) {
                        val product = toProductSummary(position, item)
                        // nativeReportsDir must hold a Source. Here the feature context goes
                        // first, before the product, which is the reverse of the product click.
                        val featureContext =
                            EventSchemas.featureContext(
                                (nativeReportsDir as Source).name,
                                (nativeReportsDir as Source).type,
                                AlignmentPosition.MAIN.position,
                            )
                        val schemaPayloadList = ArrayList<SchemaPayload>().apply {
                            add(featureContext)
                            add(EventSchemas.productContext(product, false))
                        }
                        // reportsDir is read as an optional payload factory; a null factory or a
                        // null result adds nothing.
                        val extraContext = (reportsDir as (() -> SchemaPayload?)?)?.invoke()
                        if (extraContext != null) {
                            schemaPayloadList.add(extraContext)
                        }

                        (priorityReportsDir as SearchEventData?)?.takeIf { it.isSearchEvent }?.let {
                            schemaPayloadList.add(EventSchemas.searchContext(it.term, it.suggestions, it.results, it.isSelected))
                        }
                        (analyticsOrFilesDir as AnalyticsProvider).tracker.trackEcommerce(
                            "ecom.bag.add",
                            schemaPayloadList,
                            1,
                            owner
                        )
                        // Skipped when the host has no openSessionsDir; the same product summary
                        // used above goes to the AppsFlyer tracker.
                        openSessionsDir?.let { scope ->
                            ri.E_2.C(scope as CoroutineScope, null, null, AddToBagAppsFlyerTracker(this, product, null), 3)
                        }

                        // Braze Event Tracking - Added to cart
                        (analyticsOrFilesDir as AnalyticsProvider).brazeTracker.trackEvent(item.skuCode, "fe_add_to_cart")
                    }
                }
                (listRef.a as Observer<UiState<*>?>?)?.let { liveData?.removeObserver(it) }
            }
            is Error, is ConfigBaseContinuation -> (listRef.a as Observer<UiState<*>?>?)?.let { liveData?.removeObserver(it) }
            else -> {}
        }
    }
}
