/*
 * Suspend function object that sends a content.view live-banner event for the content item, using
 * isSelected as the live flag and the optional lifecycle owner. A null title throws
 * NullPointerException before the tracker is called.
 */
package app.shop.listing

import androidx.lifecycle.LifecycleOwner
import app.content.MasterclassData
import app.shop.LiveBannerTracker as AnalyticsProvider
import kotlinx.coroutines.CoroutineScope

internal class ViewContentCoroutine(val tracker: AnalyticsProvider, val contentItem: MasterclassData, val isSelected: Boolean, val lifecycleOwner: LifecycleOwner?, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        tracker.sendLiveBanner(
            action = "content.view",
            bannerTitle = contentItem.title!!,
            isLiveNow = isSelected,
            owner = lifecycleOwner
        )
    }
}
