/*
 * Renders the delete button of the account-deletion screen in three looks, each driven through the
 * binding supplied by LoadingState. Enabled shows the button text in red over a red-tinted lined
 * background. Loading blanks the text and shows a red spinner. Disabled shows the text in another
 * style over a plain light grey background. The enabled and disabled overrides also set isEnabled,
 * so whether the button takes taps follows its look.
 */
package com.elvalin.magic.view.me.deleteaccount

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import app.ui.loading.LoadingState
import com.elvalin.magic.R

class ButtonDelete @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LoadingState(context, attrs) {

    /**
     * The progress bar is hidden and the text restored here, so moving from loading back to
     * enabled leaves no spinner behind.
     */
    override fun showEnabled() {
        getViewBinding().also { binding ->
            binding.progressBar.visibility = View.GONE
            binding.messageView.also {
                it.text = getButtonText()
                it.setTextAppearance(R.style.Button3)
                it.setTextColor(context.getColor(R.color.red))
            }
            binding.loadingState.also { view ->
                view.setBackgroundResource(R.drawable.background_lined_button)
                // The tint is set again on every call because showDisabled clears
                // backgroundTintList; without it, going from disabled to enabled would leave the
                // lined background untinted.
                view.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.red))
            }
            binding.messageView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, 0
            )
        }
        isEnabled = true
    }

    /**
     * isEnabled is not touched here, so whether taps are accepted while loading depends on the
     * state shown before.
     */
    override fun showLoading() {
        getViewBinding().also { binding ->
            binding.messageView.text = ""
            binding.progressBar.also {
                it.visibility = View.VISIBLE
                it.indeterminateTintList = ColorStateList.valueOf(context.getColor(R.color.red))
            }
        }
    }

    override fun showDisabled() {
        getViewBinding().also { binding ->
            binding.progressBar.visibility = View.GONE
            binding.messageView.also {
                it.setTextAppearance(R.style.Button4)
                it.text = getButtonText()
            }
            binding.loadingState.also { view ->
                // A color resource used directly as background.
                view.setBackgroundResource(R.color.light_grey)
                // The tint is cleared so a red tint left by showEnabled does not recolour the grey
                // background.
                view.backgroundTintList = null
            }
        }
        isEnabled = false
    }
}
