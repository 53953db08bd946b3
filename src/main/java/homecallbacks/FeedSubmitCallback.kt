package homecallbacks

import app.nav.action.HomeTabListener
import com.elvalin.magic.home.presentation.view.home.HomeLandingFragment

/**
 * Runs once the pager's differ has committed [items]: the pager shows the first tab when the tab
 * listener [feed] notifies selections (no position was restored), else the restored [position]
 * (when it is still a tab), without animation; then the tab listener notifies selections again.
 */
class FeedSubmitCallback(
    private val fragment: HomeLandingFragment,
    private val position: Int,
    private val items: List<*>,
    private val feed: HomeTabListener,
) : Runnable {
    override fun run() {
        val pager = fragment.binding.viewPager
        if (feed.notifyEnabled) {
            pager.setCurrentItem(0, false)
        } else if (position in items.indices) {
            pager.setCurrentItem(position, false)
        }
        feed.notifyEnabled = true
    }
}
