/*
 * Turns a ButtonAction into one of two visual variants, primary or secondary, read once from the
 * XML attributes. showIdle and showLoading repaint the text, progress spinner and background from
 * that flag, swapping only the text and spinner between states while the background stays tied to
 * the variant.
 */
package com.elvalin.magic.view.onboarding

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.magic.activity.ThemeAttributes
import com.elvalin.magic.R
import com.elvalin.magic.view.account.common.ButtonAction

class ButtonConsent : ButtonAction {
    @JvmField
    val isPrimary: Boolean

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.obtainStyledAttributes(
            attrs,
            ThemeAttributes.singleAttrs,
        )
        // Reads the first entry of ThemeAttributes.singleAttrs and defaults to primary when the
        // attribute is absent; the typed array is recycled immediately after reading it.
        isPrimary = array.getBoolean(0, true)
        array.recycle()
    }

    override fun showIdle() {
        val viewBinding = viewBinding
        val status = viewBinding.progress
        status.visibility = GONE
        val isPrimary = isPrimary
        val textStyle = if (isPrimary) R.style.action_button_text_primary else R.style.action_button_text_secondary
        val text = viewBinding.text
        text.setTextAppearance(textStyle)
        val backgroundRes = if (isPrimary) R.color.deep_red else R.color.button_background_primary
        val container = viewBinding.container
        container.setBackgroundResource(backgroundRes)
        text.text = getButtonText()
        setEnabled(true)
        isClickable = true
    }

    override fun showLoading() {
        val viewBinding = viewBinding
        val text = viewBinding.text
        text.text = ""
        val status = viewBinding.progress
        status.visibility = VISIBLE
        val isPrimary = isPrimary
        // The spinner tint contrasts with the background: grey on deep red for primary, deep red
        // on the secondary background otherwise.
        val colorRes = if (isPrimary) R.color.charcoal_grey else R.color.deep_red
        val indeterminateTintList = ContextCompat.getColorStateList(getContext(), colorRes)
        status.setIndeterminateTintList(indeterminateTintList)
        val backgroundRes = if (isPrimary) R.color.deep_red else R.color.button_background_primary
        val container = viewBinding.container
        container.setBackgroundResource(backgroundRes)
        // Loading blocks clicks but leaves the enabled state alone; showIdle restores both
        // clickability and enabled.
        isClickable = false
    }
}
