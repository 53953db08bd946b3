/*
 * Drives LearnLaunchRunnable and ToggleFlagCoroutine directly against a real two-page PagerState.
 * Launched work runs on an Unconfined scope, so it starts on the calling thread and the page can
 * be asserted straight after each call.
 */
package app.learn.nav

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test

/** The learn landing's two tabs: a tab's tap scrolls the pager, "open on how to apply" moves it once. */
class LearnPagerTabsTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    /**
     * Casts the ToggleFlagCoroutine to a suspend lambda with a CoroutineScope receiver so it can
     * be launched in scope. The cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun run(lambda: ToggleFlagCoroutine) {
        scope.launch(block = lambda as suspend CoroutineScope.() -> Unit)
    }

    @Test
    fun aTabsTapScrollsThePagerToThatTab() {
        val pager = PagerState(pageCount = { 2 })
        // Page index 1 is the second tab. With no suspension left pending, currentPage has already
        // moved when invoke returns.
        LearnLaunchRunnable(scope, pager, 1).invoke()
        assertEquals(1, pager.currentPage)
        LearnLaunchRunnable(scope, pager, 0).invoke()
        assertEquals(0, pager.currentPage)
    }

    @Test
    fun aSetFlagOpensTheSecondTabOnceAndIsCleared() {
        val pager = PagerState(pageCount = { 2 })
        val flag = mutableStateOf(true) as app.bridge.MutableState<*>
        run(ToggleFlagCoroutine(flag, scope, pager, null))
        assertEquals(1, pager.currentPage)
        assertEquals(false, flag.value)

        LearnLaunchRunnable(scope, pager, 0).invoke()
        // The flag is false now, so this second run leaves the pager on page 0, where the tab tap
        // put it.
        run(ToggleFlagCoroutine(flag, scope, pager, null))
        assertEquals(0, pager.currentPage)
        assertEquals(false, flag.value)
    }
}
