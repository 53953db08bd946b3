package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import com.elvalin.magic.R
import com.google.crypto.tink.shaded.protobuf.t0_2
import java.util.Locale

/**
 * Binding of item_calendar_content_card: the badge text, the title and the date line of a content
 * card ([ContentCalendarCardBinding.model]).
 */
class ItemCalendarContentCardBinding(
    root: View,
    contentTitle: TextView,
    cardPlayButton: ImageButton,
    contentDescription: TextView,
    contentBackground: ImageView,
    cardContent: ConstraintLayout,
    youtubeThumbnail: PlayerView,
    contentDuration: TextView,
) : ContentCalendarCardBinding(root, contentTitle, cardPlayButton, contentDescription, contentBackground, cardContent, youtubeThumbnail, contentDuration) {

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.card_anchor_a, 4)
            sViewsWithIds.put(R.id.card_anchor_b, 5)
            sViewsWithIds.put(R.id.iv_image, 6)
            sViewsWithIds.put(R.id.exoplayer, 7)
            sViewsWithIds.put(R.id.card_anchor_c, 8)
            sViewsWithIds.put(R.id.card_anchor_d, 9)
            sViewsWithIds.put(R.id.btn_card_menu, 10)
            sViewsWithIds.put(R.id.card_anchor_e, 11)
        }
    }

    // The tagged text views by their binding index: 1 the badge, 2 the title, 3 the date line.
    @JvmField val textView1: TextView = titleText
    @JvmField val textView2: TextView = durationText
    @JvmField val textView3: TextView = descriptionText

    @JvmField
    var mDirtyFlags: Long = 0L

    // Holders assign model directly, so a new model counts as a pending change.
    private var boundModel: Any? = null

    // Copies the card model's texts to the views when the model changed
    override fun b() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val data = this.model
        if ((dirtyFlags and 3L) == 0L && data === boundModel) return
        boundModel = data
        var badgeText: String? = null
        var title: String? = null
        var dateText: String? = null
        var dateVisibility = View.GONE
        if (data != null) {
            val context = d.context
            badgeText = data.getBadgeText(context)
            title = data.title
            val date = data.date
            // the date line shows only for a positive date
            if (date != null && date > 0L) {
                dateText = data.getDateTimeDetails(context, date, 0)?.uppercase(Locale.ROOT)
                dateVisibility = View.VISIBLE
            }
        }
        t0_2.B(textView1, badgeText)
        t0_2.B(textView2, title)
        t0_2.B(textView3, dateText)
        textView3.visibility = dateVisibility
    }

    override fun d(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L || model !== boundModel
        }
    }

    // Marks the binding dirty and schedules a rebind
    override fun e() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        m()
    }

    override fun j(localFieldId: Int, fieldId: Int, sender: Any?): Boolean = false
}
