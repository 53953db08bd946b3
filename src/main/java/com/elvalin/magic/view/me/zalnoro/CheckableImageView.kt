/*
 * The checked flag lives only in this view. setChecked refreshes the drawable state, which calls
 * onCreateDrawableState to append state_checked, and drawableStateChanged then redraws so
 * state-list drawables show the checked look.
 */
package com.elvalin.magic.view.me.zalnoro

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.ImageView

/**
 * An [ImageView] that implements [Checkable] and adds the checked state to its drawable state.
 */
@SuppressLint("AppCompatCustomView")
class CheckableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ImageView(context, attrs), Checkable {

    private var checked = false

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        invalidate()
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room to append state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // Skipping equal values avoids a needless drawable-state rebuild and redraw.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        setChecked(!checked)
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }

}
