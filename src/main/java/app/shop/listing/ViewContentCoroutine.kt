package app.shop.listing

import androidx.lifecycle.LifecycleOwner
import app.content.MasterclassData
import app.shop.LiveBannerTracker
import kotlinx.coroutines.CoroutineScope

/**
 * Sends content.view for the item. A null title throws, and then nothing is sent.
 */
internal class ViewContentCoroutine(val tracker: LiveBannerTracker, val contentItem: MasterclassData, val isSelected: Boolean, val lifecycleOwner: LifecycleOwner?, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        tracker.sendLiveBanner(
            "content.view",
            contentItem.title!!,
            isSelected,
            lifecycleOwner
        )
    }
}
