package app.learn.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.calendar.callback.CalendarCardTrackingHelper
import app.compat.learnLandingCarousels
import app.learn.nav.LearnLaunchRunnable
import app.learn.nav.ThemeSettings
import app.learn.nav.ToggleFlagCoroutine
import app.learn.ui.LearnRenteRelUiState
import app.learn.ui.LearnVideoCarouselsUiState
import app.media2.VideoTracker
import app.prefs.sync.Error
import app.prefs.sync.Success
import app.prefs.sync.UiState
import com.elvalin.magic.R
import com.elvalin.magic.learn.domain.MediaInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The learn landing's composables in the decompiled call form the restart lambdas of app.learn.nav
 * call them by (the composer and the changed flags last; the composer is the current one here).
 */
object LearnComposables {
    /**
     * The landing (carousels state, tutorials state, on tagged video click, on carousel click, on
     * tutorial click, video tracker, on tab picked, on retry, card tracking, open on "how to apply",
     * composer, changed): once both states hold their data the two tabs of [LearnContentsListing];
     * a failed state shows its error and a retry ([onRetry]); else a progress indicator.
     */
    @JvmStatic
    @Composable
    fun LearnContentsContent(
        carousels: UiState<*>,
        tutorials: UiState<*>,
        onTaggedVideoClick: (Any?, Any?) -> Any?,
        onCarouselClick: ThemeSettings,
        onTutorialClick: ThemeSettings,
        videoTracker: VideoTracker,
        onTabPicked: ThemeSettings,
        onRetry: Function0<*>,
        cardTracking: CalendarCardTrackingHelper?,
        howToApply: Boolean,
        composer: Any?,
        changed: Int,
    ) {
        val carouselsData = (carousels as? Success<*>)?.data
        val tutorialsData = (tutorials as? Success<*>)?.data
        val failed = (carousels as? Error) ?: (tutorials as? Error)
        when {
            carouselsData is LearnVideoCarouselsUiState && tutorialsData is LearnRenteRelUiState ->
                LearnContentsListing(
                    carouselsData, tutorialsData, onTaggedVideoClick, onCarouselClick, onTutorialClick,
                    videoTracker, onTabPicked, cardTracking, howToApply, composer, 0,
                )
            failed != null -> Column(Modifier.testTag("learn_error")) {
                Text(failed.error.message ?: stringResource(R.string.something_went_wrong_try_again))
                Text(
                    stringResource(R.string.button_title_try_again),
                    Modifier.testTag("learn_retry").clickable { onRetry.invoke() },
                )
            }
            else -> CircularProgressIndicator(Modifier.testTag("learn_loading"))
        }
    }

    /**
     * The landing's two tabs over a pager (carousels, tutorials, on tagged video click, on carousel
     * click, on tutorial click, video tracker, on tab picked, card tracking, open on "how to apply",
     * composer, changed): page 0 the carousels ([learnLandingCarousels]), page 1 the tutorials. A
     * tab's tap scrolls to its page ([LearnLaunchRunnable]); each page settled on is handed to
     * [onTabPicked] by name ("tutorial", "how_to_apply"). With [howToApply] the pager moves to page 1
     * once, when first shown ([ToggleFlagCoroutine]).
     * [cardTracking] sends nothing for these pages.
     */
    @JvmStatic
    @Composable
    fun LearnContentsListing(
        carousels: LearnVideoCarouselsUiState,
        tutorials: LearnRenteRelUiState,
        onTaggedVideoClick: (Any?, Any?) -> Any?,
        onCarouselClick: ThemeSettings,
        onTutorialClick: ThemeSettings,
        videoTracker: VideoTracker,
        onTabPicked: ThemeSettings,
        cardTracking: CalendarCardTrackingHelper?,
        howToApply: Boolean,
        composer: Any?,
        changed: Int,
    ) {
        val pagerState = rememberPagerState { 2 }
        val scope = rememberCoroutineScope()
        val openHowToApply = remember { mutableStateOf(howToApply) }
        val openOnce = remember(scope, pagerState) {
            ToggleFlagCoroutine(openHowToApply as app.bridge.MutableState<*>, scope, pagerState, null)
        }
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(true, block = openOnce as suspend CoroutineScope.() -> Unit)
        LaunchedEffect(pagerState, onTabPicked) {
            snapshotFlow { pagerState.currentPage }.distinctUntilChanged().collect { page ->
                if (page == 0) onTabPicked("tutorial") else if (page == 1) onTabPicked("how_to_apply")
            }
        }
        Column(Modifier.testTag("learn_contents")) {
            TabRow(selectedTabIndex = pagerState.currentPage) {
                for (page in 0..1) {
                    Tab(
                        selected = pagerState.currentPage == page,
                        onClick = { LearnLaunchRunnable(scope, pagerState, page).invoke() },
                        modifier = Modifier.testTag("learn_tab"),
                        text = { LearnTagRow(page, pagerState.currentPage == page, Modifier, composer, 0, 0) },
                    )
                }
            }
            HorizontalPager(state = pagerState) { page ->
                if (page == 0) {
                    learnLandingCarousels(
                        carousels.carouselsList, rememberLazyListState(), onTaggedVideoClick, onCarouselClick, videoTracker,
                    )
                } else {
                    tutorials.tutorialsList.filterIsInstance<MediaInfo>().forEach { info ->
                        Text(info.title, Modifier.testTag("tutorial").clickable { onTutorialClick(info) })
                    }
                }
            }
        }
    }

    /**
     * A learn tab's label (index, selected, modifier, composer, changed, default mask): page 0
     * "tutorial", page 1 "how to apply", bold while [selected]. Bit 4 of [defaults] leaves the
     * modifier at its default.
     */
    @JvmStatic
    @Composable
    fun LearnTagRow(index: Int, selected: Boolean, modifier: Modifier?, composer: Any?, changed: Int, defaults: Int) {
        val applied = if ((defaults and 4) != 0 || modifier == null) Modifier else modifier
        val textId = if (index == 0) R.string.learn_tab_tutorial else R.string.learn_tab_how_to_apply
        Text(
            stringResource(textId),
            applied,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        )
    }
}
