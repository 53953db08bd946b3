package homecallbacks

import com.elvalin.magic.home.presentation.view.home.HomeLandingFragment

/**
 * The home tabs the fragment shows: the last list handed to the pager's differ, and whether the
 * pager starts again at the first tab (no position was restored).
 */
class FeedState {
    var items: List<*>? = null
    var scrollToTop = false
}

/**
 * Runs once the pager's differ has committed [items]: the pager shows the first tab when [feed]
 * says so, else the restored [position] (when it is still a tab), without animation.
 */
class FeedSubmitCallback(
    private val fragment: HomeLandingFragment,
    private val position: Int,
    private val items: List<*>,
    private val feed: FeedState,
) : Runnable {
    override fun run() {
        val pager = fragment.binding.viewPager
        if (feed.scrollToTop) {
            pager.setCurrentItem(0, false)
        } else if (position in items.indices) {
            pager.setCurrentItem(position, false)
        }
    }
}
