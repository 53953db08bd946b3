/*
 * Inflates a checkable image and a label into a CheckableView for IndicatorRadioGroup. It fills
 * the enabled state, label text and image from indices 0, 1 and 2 of androidThreeAttrs, and the
 * image always gets the radio_button_selector background. A click on a button that is already
 * checked is swallowed, so clicking it again cannot uncheck it.
 */
package com.elvalin.magic.view.me.zalnoro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import app.zalnoro.loading.CheckableView
import app.magic.activity.ThemeAttributes
import app.binding.ZalnoRoOptionBinding
import app.ui.util.UiUtils
import com.elvalin.magic.R

/**
 * An image button with a label for use in [IndicatorRadioGroup].
 */
internal class RadioIndicatorImageButton(context: Context, attrs: AttributeSet?) : CheckableView(context, attrs, 0) {
    var viewBinding: ZalnoRoOptionBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.beauty_profile_item_loading, this)
        val checkableImage = UiUtils.findChildViewById(this, 2131362648) as CheckableImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362648))
        val labelView = UiUtils.findChildViewById(this, 2131363096) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363096))
        viewBinding = ZalnoRoOptionBinding(this, checkableImage, labelView)
        val array = context.theme.obtainStyledAttributes(attrs, ThemeAttributes.androidThreeAttrs, 0, 0)
        // Keeps the current enabled state when the attribute is absent.
        isEnabled = array.getBoolean(0, isEnabled)
        viewBinding.checkableImage.setImageDrawable(array.getDrawable(2))

        // Set text attributes after reading enabled state.
        viewBinding.labelView.setText(array.getText(1))
        array.recycle()
        // This is set after the attributes are read, so it replaces any background the inflated
        // layout gave the image.
        viewBinding.checkableImage.setBackground(context.getDrawable(R.drawable.radio_button_selector))
    }

    override fun performClick(): Boolean {
        // Returning false without calling super means the registered click listeners do not run.
        if (isChecked) {
            // The view is already checked. Ignore.
            return false
        }
        return super.performClick()
    }

    fun setIcon(res: Int?) {
        // A null resource keeps the current image.
        if (res != null) {
            viewBinding.checkableImage.setImageResource(res)
        }
    }
}
