/*
 * A clickable constraint layout that holds a checked state, takes its first value from a styled
 * attribute, copies it onto its Checkable children and adds the checked drawable state. When the
 * state changes it notifies the indicator group of each registered holder. The group's
 * checkingInProgress flag keeps the unchecking of the previously checked child from notifying the
 * group again. The group then records this view's id. A click flips the state before normal click
 * handling runs.
 */
package app.zalnoro.loading

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.core.view.children
import app.magic.activity.ThemeAttributes

abstract class CheckableView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    EnableAwareConstraintLayout(context, attrs, defStyleAttr), Checkable {
    private var checked: Boolean = false
    val checkedChangeListeners: MutableList<IndicatorRadioGroupHolder> = ArrayList()

    init {
        isClickable = true
        isFocusable = true

        // Index 0 of the single styled attribute sets the first checked state, and the current
        // false value is the default; the array is recycled as soon as it has been read.
        val typedArray = context.theme.obtainStyledAttributes(attrs, ThemeAttributes.androidSingleAttr, 0, 0)
        setChecked(typedArray.getBoolean(0, checked))
        typedArray.recycle()
    }

    final override fun isChecked(): Boolean = checked

    final override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so that mergeDrawableStates has room to add state_checked.
        val states = super.onCreateDrawableState(extraSpace + 1)
        if (checked) View.mergeDrawableStates(states, CHECKED_STATE_SET)
        return states
    }

    /**
     * The toggle runs before super.performClick, so click listeners already see the new state.
     */
    override fun performClick(): Boolean {
        toggle()
        return super.performClick()
    }

    override fun setChecked(checked: Boolean) {
        // Setting the same value does nothing, which also ends the call chain when the group
        // unchecks the old child.
        if (this.checked != checked) {
            this.checked = checked

            for (child in children.filter { it is Checkable })
                (child as Checkable).isChecked = checked

            for (holder in checkedChangeListeners) {
                // Example: A is checked and B is clicked; B sets the flag, notifies, and calls
                // A.setChecked(false); A's loop sees the flag and skips; B then clears it and
                // applies its own id.
                if (!holder.indicatorGroup.checkingInProgress) {
                    holder.indicatorGroup.checkingInProgress = true
                    holder.indicatorGroup.checkedChangeListener?.onItemSelected(this)

                    if (holder.indicatorGroup.checkedId != View.NO_ID) {
                        val checkedChild = holder.indicatorGroup.findViewById<View>(holder.indicatorGroup.checkedId)
                        if (checkedChild is CheckableView) checkedChild.setChecked(false)
                    }

                    holder.indicatorGroup.checkingInProgress = false
                    holder.indicatorGroup.applyCheckedId(id)
                }
            }

            // This makes onCreateDrawableState run again, so the checked state shows.
            refreshDrawableState()
        }
    }

    final override fun toggle() {
        setChecked(!checked)
    }

    companion object {
        @JvmField
        val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
