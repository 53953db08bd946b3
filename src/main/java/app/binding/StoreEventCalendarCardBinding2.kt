/*
 * Binds a StoreEventCalendarCardDataModel to the card's text views using a dirty-flag bitmask.
 * invalidateAll marks the binding dirty and requests a rebind. executeBindings takes and clears
 * the flags under the object's lock, reads the model's texts and passes each one with its view to
 * t0_2.B. hasPendingBindings reports whether any flag is set, and onFieldChange never reports a
 * change.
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
import com.elvalin.magic.home.data.calendar.StoreEventCalendarCardDataModel
import com.google.crypto.tink.shaded.protobuf.t0_2

class StoreEventCalendarCardBinding2 : StoreEventCalendarCardBinding {
  @JvmField
  var mDirtyFlags: Long = 0L

  public constructor(
    root: View?,
    badgeTextView: TextView?,
    button: Button?,
    closeButton: ImageButton?,
    dateTimeTextView: TextView?,
    imageView: ImageView?,
    container: ConstraintLayout?,
    descriptionTextView: TextView?,
    playerView: PlayerView?,
    titleTextView: TextView?,
  ) : super(root, badgeTextView, button, closeButton, dateTimeTextView, imageView, container,
      descriptionTextView, playerView, titleTextView)

  public override fun executeBindings() {
    var badgeText: String? = null
    var title: String? = null
    var description: String? = null
    var dateTimeDetails: String? = null
    // Reads and zeroes the flags in one locked step, so a flag set after this point stays set for
    // the next pass instead of being lost.
    val dirtyFlags = synchronized(this) {
      val flags = mDirtyFlags
      mDirtyFlags = 0L
      flags
    }
    val model: StoreEventCalendarCardDataModel? = this.model
    // Only the two low bits count: after invalidateAll, 0x2 and 0x3 gives 0x2, which is nonzero,
    // so the views are rewritten.
    val isDirty = dirtyFlags and 0x3L
    if (isDirty != 0L && model != null) {
      badgeText = model.getBadgeText(root.context)
      title = model.title
      description = model.location
      val context = root.context
      dateTimeDetails = model.getDateTimeDetails(context, model.date, model.durationMinutes)
    }
    // Runs even when the model is null, so all four views then receive null.
    if (isDirty != 0L) {
      t0_2.B(titleText, badgeText)
      t0_2.B(subtitleText, dateTimeDetails)
      t0_2.B(priceText, description)
      t0_2.B(footerText, title)
    }
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return mDirtyFlags != 0L
    }
  }

  public override fun invalidateAll() {
    synchronized(this) {
      // Assigns instead of OR-ing, so earlier bits are replaced by 0x2, which the 0x3 mask in
      // executeBindings still accepts.
      mDirtyFlags = 0x2L
    }
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
    return false
  }

  companion object {
    // View ids mapped to their index among the binding's views
    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray()
    init {
      sViewsWithIds.put(2131362987, 5)
      sViewsWithIds.put(2131362451, 6)
      sViewsWithIds.put(2131362597, 7)
      sViewsWithIds.put(2131362857, 8)
      sViewsWithIds.put(2131362038, 9)
      sViewsWithIds.put(2131362055, 10)
      sViewsWithIds.put(2131362099, 11)
      sViewsWithIds.put(2131362110, 12)
      sViewsWithIds.put(2131362054, 13)
    }
  }
}
