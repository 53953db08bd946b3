/*
 * Rebinds the video calendar card. b() snapshots and clears the dirty bits under the lock. When
 * bit 1 or 2 was set, it writes the badge text to titleView, the title to subtitleView and a date
 * line to durationView, optionally with a formatted duration. durationView is shown only for a
 * positive createdDate. Failures while building the date line are logged and leave that line null,
 * and the other views are still written.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvalin.magic.R
import com.elvalin.magic.home.data.calendar.CalendarCardDataModel
import com.elvalin.magic.home.data.calendar.VideoCalendarCardDataModel
import com.google.crypto.tink.shaded.protobuf.t0_2
import java.util.Locale
import java.util.concurrent.TimeUnit
import logging.AppLogger

class VideoCalendarCardBinding2(
    root: View,
    titleView: TextView,
    playButton: ImageButton,
    durationView: TextView,
    thumbnailView: ImageView,
    containerLayout: ConstraintLayout,
    subtitleView: TextView,
  ) : VideoCalendarCardBinding(root, titleView, playButton, durationView, thumbnailView, containerLayout, subtitleView) {

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()
        init {
        // Maps layout view ids to the indexes 4 through 10, in the order listed.
        sViewsWithIds.put(R.id.motionLayout, 4)
        sViewsWithIds.put(R.id.guideline, 5)
        sViewsWithIds.put(R.id.playButton, 6)
        sViewsWithIds.put(2131363139, 7)
        sViewsWithIds.put(R.id.background, 8)
        sViewsWithIds.put(R.id.badgeView, 9)
        sViewsWithIds.put(R.id.timeView, 10)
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
        var dataTitle: String? = null
        var dataTimeDetails: String? = null
        var badgeText: String? = null
        val data = this.data
        val dirtyFlags1 = (dirtyFlags and 3L)
        // 0 is View.VISIBLE and 8 is View.GONE. The view starts visible and becomes gone only when
        // there is no positive createdDate.
        var durationViewVISIBLEViewGONE = 0
        if (dirtyFlags1 != 0L) {
            var hasCreatedDate: Boolean
            if (data != null) {
                badgeText = data.getBadgeText(d.context)
                val dataCreatedDate = data.createdDate
                // the date line is only visible for a positive creation date
                hasCreatedDate = dataCreatedDate != null && dataCreatedDate > 0L
                dataTitle = data.title
                val context = d.context
                val createdDate = data.createdDate
                val duration = data.duration
                // duration is in milliseconds, so 90000 becomes 90 seconds. A null duration
                // becomes 0, which drops the duration part.
                val durationSeconds = if (duration != null) {
                    TimeUnit.MILLISECONDS.toSeconds(duration).toInt()
                } else {
                    0
                }
                if (createdDate != null) {
                    try {
                        val date = CalendarCardDataModel.getDateTimeDetails(context, createdDate)
                        // Locale.ROOT keeps the upper-casing independent of the device locale.
                        val upperDate = date?.uppercase(Locale.ROOT)
                        // the duration is appended only when it is positive
                        dataTimeDetails = if (durationSeconds > 0) {
                            // Example: with durationSeconds of 90, the upper-cased date and the
                            // formatted duration are the two arguments of this string resource.
                            // With 0, the date is used alone.
                            context.getString(
                                2132017247,
                                upperDate,
                                VideoCalendarCardDataModel.formatDuration(context, durationSeconds)
                            )
                        } else {
                            upperDate
                        }
                    } catch (e: Exception) {
                        // Logs the raw createdDate and seconds with the exception, then clears the
                        // date line. The title and badge are still written.
                        AppLogger.instance.log("getDateTimeDetails failed " + createdDate + " " + durationSeconds, arrayOf<Any>(), e)
                        dataTimeDetails = null
                    }
                } else {
                    dataTimeDetails = null
                }
            } else {
                hasCreatedDate = false
                dataTimeDetails = null
                badgeText = null
                dataTitle = null
            }
            if (dirtyFlags1 != 0L) {
                // Bits 8 and 4 go only into the local snapshot, never back to mDirtyFlags. The
                // write check below masks with 3, so they do not change what is written.
                if (hasCreatedDate) {
                    dirtyFlags = dirtyFlags or 8L
                } else {
                    dirtyFlags = dirtyFlags or 4L
                }
            }
            if (!hasCreatedDate) {
                durationViewVISIBLEViewGONE = 8
            }
        } else {
            dataTimeDetails = null
            dataTitle = null
            badgeText = null
        }
        // Visibility is set in the same pass as the text, so the visible or gone state always
        // matches the model just bound.
        if ((dirtyFlags and 3L) != 0L) {
            t0_2.B(this.durationView, dataTimeDetails)
            this.durationView.setVisibility(durationViewVISIBLEViewGONE)
            t0_2.B(this.subtitleView, dataTitle)
            t0_2.B(this.titleView, badgeText)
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

    override fun j(localFieldId: Int, fieldId: Int, sender: Any?): Boolean {
        return false
    }
}
