package app.shop.listing

import androidx.lifecycle.LifecycleOwner
import app.content.MasterclassData
import app.analytics.AnalyticsProvider

/**
 * Sends content.view for the item. A null title throws, and then nothing is sent.
 */
internal class ViewContentCoroutine(val tracker: AnalyticsProvider, val contentItem: MasterclassData, val isSelected: Boolean, val lifecycleOwner: LifecycleOwner?) {
    suspend fun run() {
        tracker.sendLiveBanner(
            eventName = "content.view",
            title = contentItem.title!!,
            isSelected = isSelected,
            lifecycleOwner = lifecycleOwner
        )
    }
}
