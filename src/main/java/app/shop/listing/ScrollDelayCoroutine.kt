package app.shop.listing

import app.content.MasterclassData
import app.deeplink3.AppHelpers
import app.productlisting.OffsetProvider
import kotlinx.coroutines.delay

internal class ScrollDelayCoroutine(val contentItem: MasterclassData, val scroller: OffsetProvider) {
    suspend fun run() {
        delay(1000L)
        // The remaining time is read after the one-second wait, not before it.
        scroller(AppHelpers.remainingMillis(contentItem))
    }
}
