/*
 * Parses a JSON purchase event, turns it into a Bundle of purchase fields with one nested Bundle
 * per item, logs and sends it under the event name purchase, then passes the item ids to the
 * session's tracker when one exists.
 */
package app.shop3

import android.os.Bundle
import app.analytics.purchase.PurchaseEvent
import text.StringUtils2
import com.google.android.gms.internal.measurement.r0_2
import logging.AppLogger

class TrackPurchaseJob(
    private val eventJson: String,
    private val repository: SessionViewModel
) {
    suspend operator fun invoke() {
        // A malformed payload is logged together with the raw JSON and yields null, so the job
        // ends quietly without sending anything.
        val event = try {
            (PurchaseEvent.serializerLazy.value as kotlinx.serialization.json.Json).decodeFromString(PurchaseEvent.serializer(), eventJson)
        } catch (e: Exception) {
            AppLogger.error(StringUtils2.format("fromEvent exception found with ", eventJson), e)
            null
        }
        if (event == null) return
        AppLogger.debug("onOrderComplete: track $event")
        val bundle = Bundle()
        // Each field is put only when present, so missing values are absent from the bundle rather
        // than written as zero or null.
        event.transactionId?.let { bundle.putString("transaction_id", it) }
        event.currency?.let { bundle.putString("currency", it) }
        event.value?.let { bundle.putDouble("value", it.toDouble()) }
        event.tax?.let { bundle.putDouble("tax", it.toDouble()) }
        event.shipping?.let { bundle.putDouble("shipping", it.toDouble()) }
        event.items?.let {
            // One slot per item, each filled in the loop; an item with no fields still contributes
            // an empty Bundle.
            val parcels = arrayOfNulls<Bundle>(it.size)
            for (i in 0 until it.size) {
                val p = it[i]
                val b = Bundle()
                p.name?.let { v -> b.putString("item_name", v) }
                p.category?.let { v -> b.putString("item_category", v) }
                p.id?.let { v -> b.putString("item_id", v) }
                p.price?.let { v -> b.putDouble("price", v.toDouble()) }
                p.quantity?.let { v -> b.putInt("quantity", v.toInt()) }
                parcels[i] = b
            }
            bundle.putParcelableArray("items", parcels)
        }
        AppLogger.debug("toBundle $bundle")
        val measurement = Xc.a_2.a().a
        measurement.f(r0_2(measurement, null, null, "purchase", bundle, false, true))
        val items = event.items
        // When items is null the tracker gets an empty list; items without an id contribute null
        // entries.
        val skuIds = if (items != null) items.map { it.id } else emptyList<String?>()
        val brazeTracker = repository.analyticsProvider.brazeTracker
        if (brazeTracker != null) {
            brazeTracker.trackEvent(skuIds, "fe_purchase")
        }
    }
}
