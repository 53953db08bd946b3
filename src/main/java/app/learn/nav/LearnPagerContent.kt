/*
 * Composable body for each page of a two-page pager. Page 0 shows the landing carousels and page 1
 * the tutorial list, each fed from the held UI states and callbacks. After drawing the page, it
 * remembers two coroutine bodies and passes them to LaunchedEffect. One body reports page changes
 * to the collector; the other is built from modifier, scope and the pager state.
 */
package app.learn.nav

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.calendar.callback.CalendarCardTrackingHelper
import app.compat.learnLandingCarousels
import app.fragment.callbacks.FragmentCallbacks
import app.learn.ui.LearnRenteRelUiState
import app.learn.ui.LearnVideoCarouselsUiState
import app.media2.VideoTracker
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
        // Indices other than 0 and 1 draw no content, but they still reach the effects below.
        when (index) {
            0 -> learnLandingCarousels(pagerState.carouselsList, rememberLazyListState(), tutorialState, listState, contentState)
            1 -> ComposeBridgeUtils(pageContent.tutorialsList, videoState, playerState)
        }
        // remember, keyed on the pager and the collector, keeps the same object across
        // recompositions until one of those keys changes.
        val collectStep = remember(viewModel, collector) { CollectStepFlowCoroutine(viewModel, collector) }
        LaunchedEffect(viewModel, collectStep)
        val syncState = remember(scope, viewModel) { ToggleFlagCoroutine(modifier as app.bridge.MutableState<*>, scope, viewModel, null) }
        // Because the key is the constant true, this effect launches once when the page enters
        // composition and is cancelled when it leaves.
        LaunchedEffect(true, syncState as suspend CoroutineScope.() -> Unit)
    }
}
