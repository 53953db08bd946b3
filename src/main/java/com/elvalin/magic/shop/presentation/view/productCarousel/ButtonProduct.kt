/*
 * Button that redraws itself for each state of the inherited LoadingState. Every override sets the
 * progress bar, label, start icon, background and enabled flag. Text color is set only by idle
 * (white_100) and disabled (black_80), so ready and loading keep the color the previous state
 * left.
 */
package com.elvalin.magic.shop.presentation.view.productCarousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.elvalin.magic.R
import widget.LoadingState

class ButtonProduct @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LoadingState(context, attrs) {

    override fun showIdle() = viewBinding.run {
        progressBar.visibility = View.GONE
        messageView.text = context.getText(R.string.add_to_bag)
        messageView.setTextColor(context.getColor(ui.component.R.color.white_100))
        // Puts the add-to-bag icon in the start slot only; the three zeros clear the other slots.
        messageView.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_add_to_bag,
            0,
            0,
            0
        )
        // Resource 0 removes the background, as the disabled state also does.
        loadingState.setBackgroundResource(0)
        isEnabled = false
    }

    override fun showReady() = viewBinding.run {
        progressBar.visibility = View.GONE
        // Ready and disabled both show the base class's buttonText; only idle uses the fixed
        // add-to-bag string.
        messageView.text = buttonText
        messageView.setTextAppearance(R.style.TypographyStyle_HeavyBase)
        loadingState.setBackgroundResource(R.drawable.shape_button_curved)
        messageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        isEnabled = true
    }

    override fun showLoading() = viewBinding.run {
        // The text is emptied so that only the spinner shows while loading.
        messageView.text = ""
        progressBar.visibility = View.VISIBLE
        loadingState.setBackgroundResource(R.color.white)
        messageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        isEnabled = false
    }

    override fun showDisabled() = viewBinding.run {
        progressBar.visibility = View.GONE
        messageView.setTextColor(context.getColor(ui.component.R.color.black_80))
        messageView.text = buttonText
        messageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        loadingState.setBackgroundResource(0)
        isEnabled = false
    }
}
