/*
 * Rebinds the product launch calendar card. b() snapshots and clears the dirty bits under the
 * lock. When bit 1 or 2 was set, it writes the launch date line to durationView, the title to
 * subtitleView and the badge text to titleView. Unlike the other cards, the date line is built
 * here from data.date with two DateFormats formatters instead of by the model.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import com.elvalin.magic.R
import com.google.crypto.tink.shaded.protobuf.t0_2
import common.DateFormats
import java.util.Date

class ProductLaunchCalendarCardBinding2(
    root: View,
    actionButton: Button,
    playButton: ImageButton,
    thumbnailView: ImageView,
    titleView: TextView,
    durationView: TextView,
    subtitleView: TextView,
    containerLayout: ConstraintLayout,
    playerView: PlayerView,
  ) : ProductLaunchCalendarCardBinding(root, actionButton, playButton, thumbnailView, titleView, durationView, subtitleView, containerLayout, playerView) {

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()
        init {
        // Maps layout view ids to the indexes 4 through 12, in the order listed.
        sViewsWithIds.put(R.id.motionLayout, 4)
        sViewsWithIds.put(R.id.guideline, 5)
        sViewsWithIds.put(R.id.playButton, 6)
        sViewsWithIds.put(R.id.thumbnailView, 7)
        sViewsWithIds.put(R.id.actionButton, 8)
        sViewsWithIds.put(R.id.background, 9)
        sViewsWithIds.put(R.id.badgeView, 10)
        sViewsWithIds.put(R.id.timeView, 11)
        sViewsWithIds.put(R.id.productLaunchHomeMotionLayoutPlayer, 12)
        }
    }

    @JvmField
    var mDirtyFlags: Long = 0L

    // Copies the card model's texts to the views when the model changed
    override fun b() {
        var dirtyFlags = 0L
    synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var dataTimeDetails: String?
        var subtitle: String?
        var textLiveNow: String? = null
        val data = this.data
        // Example: a snapshot of 2 passes, since 2 and 3 is 2. A snapshot of 0 leaves all three
        // views unchanged.
        val dirtyFlags1 = (dirtyFlags and 3L)
        if (dirtyFlags1 != 0L) {
            if (data != null) {
                textLiveNow = data.getBadgeText(d.context)
                subtitle = data.title
                val context = d.context
                val launchDate = data.date
                // @string/product_launch_calendar_item_details_time_date(date, time)
                if (launchDate != null) {
                    // java.util.Date treats launchDate as milliseconds since the epoch. The same
                    // instant is formatted by both formatters and passed as the string's two
                    // arguments.
                    val date = Date(launchDate)
                    dataTimeDetails = context.getString(
                        R.string.product_launch_calendar_item_details_time_date,
                        DateFormats.defaultFormat().format(date),
                        DateFormats.localizedFormat(context).format(date)
                    )
                } else {
                    // A model with no launch date still shows its title and badge, but its date
                    // line is cleared.
                    dataTimeDetails = null
                }
            } else {
                subtitle = null
                dataTimeDetails = null
            }
        } else {
            subtitle = null
            dataTimeDetails = null
        }
        if (dirtyFlags1 != 0L) {
            t0_2.B(this.durationView, dataTimeDetails)
            t0_2.B(this.subtitleView, subtitle)
            t0_2.B(this.titleView, textLiveNow)
        }
    }

    override fun d(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    // Marks the binding dirty and schedules a rebind
    override fun e() {
    synchronized(this) {
            // Overwrites rather than ors, so repeated calls before a rebind leave the same value.
            mDirtyFlags = 2L
        }
        m()
    }

    override fun j(localFieldId: Int, fieldId: Int, sender: Any?): Boolean {
        return false
    }
}
