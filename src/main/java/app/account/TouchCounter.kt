package app.account

import android.view.View
import app.process.DualSlotHolder
import com.elvalin.magic.R

/**
 * The account dashboard's version label listener: it counts taps on the label, and from the
 * [TAPS_TO_SHOW]th tap on it shows the dashboard's developer options card. [holder] carries the
 * dashboard fragment (its holderOfSecond).
 */
class TouchCounter(private val holder: DualSlotHolder) : View.OnClickListener {
    /** Taps counted so far (TaskRunnable kind 1 resets it). */
    var count = 0

    override fun onClick(v: View?) {
        count++
        if (count < TAPS_TO_SHOW) return
        val fragment = holder.holderOfSecond as LandingFragment
        fragment.view?.findViewById<View>(R.id.dashboard_dev_options)?.visibility = View.VISIBLE
    }

    companion object {
        const val TAPS_TO_SHOW = 7
    }
}
