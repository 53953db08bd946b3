/*
 * Animates scrollState with a spring toward half of target, scrolling by the offset from the
 * current position.
 */
package app.renteRel.ui

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls so that the scroll position reaches half of [target]
 */
internal class ScrollToCenterEffect(
    private val scrollState: ScrollState,
    private val target: Int
) {
    suspend fun run(scope: CoroutineScope) {
        // Integer division rounds down, so a target of 901 gives 450, and from a value of 100 the
        // scroll moves by 350.
        val center = target / 2
        scrollState.animateScrollBy((center - scrollState.value).toFloat(), spring())
    }
}
