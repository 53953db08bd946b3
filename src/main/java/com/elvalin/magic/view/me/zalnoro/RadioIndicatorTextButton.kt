/*
 * A checkable view that inflates a layout into itself, binds the inner CheckedTextView, and styles
 * itself from XML attributes and fixed resources. The init block reads the enabled flag and the
 * label text from the attribute set and then sets the background and text colour. Clicks are
 * dropped while the view is checked, so tapping it cannot clear a selection.
 */
package com.elvalin.magic.view.me.zalnoro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckedTextView
import app.zalnoro.loading.CheckableView
import app.viewbinding.ViewLookup
import androidx.core.content.ContextCompat as ContextColors
import app.binding.RadioTextButtonBinding
import app.magic.activity.ThemeAttributes

class RadioIndicatorTextButton(context: Context, attrs: AttributeSet?) :
    CheckableView(context, attrs, 0) {
    var viewBinding: RadioTextButtonBinding

    init {
        // Inflate the merged layout into this view and bind its checked text
        LayoutInflater.from(context).inflate(2131558641, this)
        // findChildViewById yields null when the id is absent, so the failure message carries the
        // resource name of the missing child.
        val checkedText = ViewLookup.findChildViewById(this, 2131362091) as CheckedTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(2131362091)
            )
        viewBinding = RadioTextButtonBinding(this, checkedText)

        val theme = context.theme
        // Indices 0 and 1 below are positions in ThemeAttributes.androidThreeAttrs, so reordering
        // that array changes which attribute each read gets.
        val styledAttributes =
            theme.obtainStyledAttributes(attrs, ThemeAttributes.androidThreeAttrs, 0, 0)
        // If the attribute is not set, the current isEnabled value is kept.
        isEnabled =
            styledAttributes.getBoolean(0, this.isEnabled)

        viewBinding.checkedText.text =
            styledAttributes.getText(1)
        // The typed array must be recycled only after the last read from it.
        styledAttributes.recycle()
        background = context.getDrawable(2131230888)
        viewBinding.checkedText.setTextColor(
            ContextColors.getColor(context, 2131100631)
        )
    }

    override fun performClick(): Boolean {
        // A checked view returns false without calling super, so no click handling runs; only an
        // unchecked view passes the click on to CheckableView.
        return if (isChecked) false else super.performClick()
    }

}
