/*
 * Coroutine body that animates the given pager back to the first page, index 0.
 */
package app.learn.nav

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class ObserveStepZeroCoroutine(
    private val viewModel: PagerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.animateScrollToPage(0)
    }
}
