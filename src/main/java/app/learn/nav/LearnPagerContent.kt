package app.learn.nav

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

internal class LearnPagerContent(
    val pagerState: LearnVideoCarouselsUiState,
    val tutorialState: FragmentCallbacks,
    val listState: ThemeSettings,
    val contentState: VideoTracker,
    val pageContent: LearnRenteRelUiState,
    val videoState: ThemeSettings,
    val playerState: CalendarCardTrackingHelper,
    val viewModel: PagerState,
    val collector: ThemeSettings,
    val scope: CoroutineScope,
    val modifier: MutableState<Any?>,
) {
    @Composable
    operator fun PagerScope.invoke(index: Int) {
        // Page 0 shows the carousels and page 1 the tutorials. Any other index renders no page
        // body.
        when (index) {
            0 -> FragmentSpec(pagerState.carousels, rememberLazyListState(), tutorialState, listState, contentState)
            1 -> ComposeBridgeUtils(pageContent.tutorials, videoState, playerState)
        }
        // Keyed on pager and collector, so the coroutine object is rebuilt only when one of them
        // changes.
        val collectStep = remember(viewModel, collector) { CollectStepFlowCoroutine(viewModel, collector) }
        // Restarts when the pager state changes and is cancelled when this page leaves
        // composition.
        LaunchedEffect(viewModel, collectStep)
        val syncState = remember(scope, viewModel) { PagerStateSyncCoroutine(modifier, scope, viewModel) }
        // The constant key means recomposition never restarts it. It starts once each time this
        // page enters composition.
        LaunchedEffect(true, syncState)
    }
}
