/*
 * One page-change callback type whose behaviour depends on kind and on the target it was built
 * with. Kind 0 blocks user input on a shop header pager while dragging, and kind 1 updates
 * onboarding page indicators. Kind 2 tells a PagerController that the page changed, and kind 3
 * forwards every event to a list of other callbacks. Each handler casts target to the type its
 * kind expects, so a mismatched pair fails at the first event it handles.
 */
package app.account

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.binding.ShopHeaderBinding
import app.pager.PagerController
import com.elvalin.magic.view.onboarding.OnBoardingIntroductionFragment
import java.util.ConcurrentModificationException

class PageChangeCallback(private val kind: Int, private val target: Any?) : ViewPager2.OnPageChangeCallback() {

    /**
     * Builds a kind-3 forwarder over a new, empty list with initial capacity 3.
     */
    constructor(): this(3, ArrayList<ViewPager2.OnPageChangeCallback>(3))

    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            0 -> {
                target as ShopHeaderBinding
                // Input is disabled only while the user is dragging; the idle and settling states
                // turn it back on.
                target.viewPager.isUserInputEnabled = state != ViewPager2.SCROLL_STATE_DRAGGING
            }
            1 -> return
            2 -> (target as PagerController).notifyPageChange(false)
            3 -> {
                try {
                    for (g in target as ArrayList<ViewPager2.OnPageChangeCallback>) { g.onPageScrollStateChanged(state) }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported", e
                    )
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            // Only kind 3 reacts to scrolling; the other kinds ignore offsets.
            0, 1, 2 -> return
            3 -> {
                try {
                    for (g in target as ArrayList<ViewPager2.OnPageChangeCallback>) {
                        g.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported", e
                    )
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> return
            // Enables exactly one of five indicators. Positions 0 to 3 map to indicators 1 to 4,
            // and any later position, such as 6, enables indicator 5. This throws if the
            // fragment's binding is null.
            1 -> {
                target as OnBoardingIntroductionFragment
                val binding = target.binding!!
                (binding.indicator1 as View).isEnabled = position == 0
                (binding.indicator2 as View).isEnabled = position == 1
                (binding.indicator3 as View).isEnabled = position == 2
                (binding.indicator4 as View).isEnabled = position == 3
                (binding.indicator5 as View).isEnabled = position > 3
            }
            2 -> (target as PagerController).notifyPageChange(false)
            3 -> {
                try {
                    for (g in target as ArrayList<ViewPager2.OnPageChangeCallback>) { g.onPageSelected(position) }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported", e
                    )
                }
            }
        }
    }
}
