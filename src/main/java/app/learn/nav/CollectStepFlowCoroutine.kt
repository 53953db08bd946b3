/*
 * Coroutine body that watches the pager's current page and hands each new page index to
 * AppEventCollector, built with 15 and the given collector.
 */
package app.learn.nav

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import app.events.AppEventCollector

internal class CollectStepFlowCoroutine(
    private val viewModel: PagerState,
    private val collector: ThemeSettings,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // distinctUntilChanged drops repeated values, so reads of 0, 0, 1 emit only 0 and then 1.
        val flow = snapshotFlow { viewModel.currentPage }.distinctUntilChanged()
        flow.collect(AppEventCollector(15, collector))
    }
}
