/*
 * Rebinds the compact calendar card in the same way as the full-size binding, but writes only
 * three views. durationView gets the model's date-time details, subtitleView its title and
 * titleView its badge text. actionButton is never set here. A null model clears those three views,
 * and nothing is written unless the snapshot of bits has 1 or 2 set.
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

class MasterclassCalendarCompactCardBinding(
    root: View,
    actionButton: Button,
    playButton: ImageButton,
    thumbnailView: ImageView,
    titleView: TextView,
    durationView: TextView,
    subtitleView: TextView,
    containerLayout: ConstraintLayout,
    playerView: PlayerView,
  ) : MasterclassCalendarCardCompactBinding(root, actionButton, playButton, thumbnailView, titleView, durationView, subtitleView, containerLayout, playerView) {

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
        sViewsWithIds.put(2131363158, 12)
        }
    }

    @JvmField
    var mDirtyFlags: Long = 0L

    // Copies the card model's texts to the views when the model changed
    override fun b() {
        var dirtyFlags = 0L
    synchronized(this) {
            // Reading and resetting happen in one locked step, so a later e() leaves 2 pending for
            // d() to report.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var dataTimeDetails: String?
        var subtitle: String?
        var textLiveNow: String? = null
        val data = this.data
        val dirtyFlags1 = (dirtyFlags and 3L)
        if (dirtyFlags1 != 0L) {
            if (data != null) {
                textLiveNow = data.getBadgeText(d.context)
                subtitle = data.title
                // The model's date and durationMinutes are fed back into its own
                // getDateTimeDetails, together with the context.
                dataTimeDetails =
                    data.getDateTimeDetails(d.context, data.date, data.durationMinutes)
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
            // This is an assignment, not an or: any earlier bits are replaced by 2, which still
            // passes the 3 mask in b().
            mDirtyFlags = 2L
        }
        m()
    }

    override fun j(localFieldId: Int, fieldId: Int, sender: Any?): Boolean {
        return false
    }
}
