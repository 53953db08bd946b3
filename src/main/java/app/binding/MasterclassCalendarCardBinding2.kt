/*
 * Rebinds the full-size calendar card from its data model. e() sets the pending bits and calls
 * m(), and d() reports whether any bit is pending. b() takes and clears the bits under the object
 * lock. When bit 1 or 2 was set, it derives four strings from data and passes each one, with its
 * view, to t0_2.B. With a null model, all four views receive null.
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

class MasterclassCalendarCardBinding2(
    root: View,
    actionButton: Button,
    playButton: ImageButton,
    thumbnailView: ImageView,
    titleView: TextView,
    durationView: TextView,
    subtitleView: TextView,
    containerLayout: ConstraintLayout,
    playerView: PlayerView,
  ) : MasterclassCalendarCardBinding(root, actionButton, playButton, thumbnailView, titleView, durationView, subtitleView, containerLayout, playerView) {

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()
        init {
        sViewsWithIds.put(R.id.motionLayout, 5)
        sViewsWithIds.put(R.id.guideline, 6)
        sViewsWithIds.put(R.id.playButton, 7)
        sViewsWithIds.put(R.id.thumbnailView, 8)
        sViewsWithIds.put(R.id.actionButton, 9)
        sViewsWithIds.put(R.id.background, 10)
        sViewsWithIds.put(R.id.badgeView, 11)
        sViewsWithIds.put(R.id.timeView, 12)
        sViewsWithIds.put(R.id.home_motion_layout_player, 13)
        }
    }

    @JvmField
    var mDirtyFlags: Long = 0L

    // Copies the card model's texts to the views when the model changed
    override fun b() {
        var dirtyFlags = 0L
    // Copying and clearing happen in one locked step, so an e() call that lands after the clear
    // leaves 2 behind and d() still reports it.
    synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var dataTimeDetails: String?
        var subtitle: String?
        var textLiveNow: String? = null
        var actionText: String? = null
        val data = this.data
        // Example: after e() the snapshot is 2, and 2 and 3 gives 2, so every view is rewritten. A
        // snapshot of 0 touches no view.
        val dirtyFlags1 = (dirtyFlags and 3L)
        if (dirtyFlags1 != 0L) {
            if (data != null) {
                textLiveNow = data.getBadgeText(d.context)
                subtitle = data.title
                // live cards show @string/live_now, the others @string/read_more
                val context = d.context
                actionText = context.getString(if (data.isLive()) {
                    R.string.live_now
                } else {
                    R.string.read_more
                })
                dataTimeDetails = data.getDateTimeDetails(context, data.date, data.durationMinutes)
            } else {
                subtitle = null
                actionText = null
                dataTimeDetails = null
            }
        } else {
            subtitle = null
            dataTimeDetails = null
        }
        if (dirtyFlags1 != 0L) {
            // The view names and the values do not line up: actionButton takes the live or
            // read-more text, durationView the date line, subtitleView the title and titleView the
            // badge text.
            t0_2.B(this.actionButton, actionText)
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
            mDirtyFlags = 2L
        }
        m()
    }

    /**
     * Always false, because no observed field is handled.
     */
    override fun j(localFieldId: Int, fieldId: Int, sender: Any?): Boolean {
        return false
    }
}
