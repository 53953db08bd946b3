/*
 * Suspend function object that waits one second, then stores UiUtils.remainingMillis for the
 * content item into scroller as a long value.
 */
package app.shop.listing

import app.content.MasterclassData
import app.ui3.UiUtils
import bridge.LongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ScrollDelayCoroutine(val contentItem: MasterclassData, val scroller: LongState, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        delay(1000L)
        scroller.setLongValue(UiUtils.remainingMillis(contentItem))
    }
}
