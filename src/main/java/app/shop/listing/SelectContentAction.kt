/*
 * Click action for a content item. It calls onSelect with the item's title and masterclassUrl,
 * then sends a content.select live-banner event that uses showSelected as the live flag. A step is
 * skipped when its callback or tracker is null, and a null title or URL read by a running step
 * throws.
 */
package app.shop.listing

import androidx.lifecycle.LifecycleOwner
import app.content.MasterclassData
import app.shop.LiveBannerTracker as AnalyticsProvider

class SelectContentAction(
    val onSelect: ((String, String) -> Unit)?,
    val contentItem: MasterclassData,
    val tracker: AnalyticsProvider?,
    val showSelected: Boolean,
    val lifecycleOwner: LifecycleOwner?,
) : () -> Unit {
    override fun invoke() {
        onSelect?.invoke(contentItem.title!!, contentItem.masterclassUrl!!)
        tracker?.sendLiveBanner(
            action = "content.select",
            bannerTitle = contentItem.title!!,
            isLiveNow = showSelected,
            owner = lifecycleOwner
        )
    }
}
