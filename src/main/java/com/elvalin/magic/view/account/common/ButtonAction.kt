/*
 * Gives a LoadingState button its idle, loading and disabled looks by setting the progress bar's
 * visibility, the message's text and style, the card background and isEnabled. Only idle and
 * disabled restore buttonText and the enabled flag.
 */
package com.elvalin.magic.view.account.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.elvalin.magic.R
import loading.LoadingState

open class ButtonAction @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LoadingState(context, attrs) {

    override fun showIdle() {
        getViewBinding().apply {
            progressBar.visibility = View.GONE
            messageView.apply {
                setTextAppearance(R.style.TextPrimary_semiBold)
                container.setBackgroundResource(
                    R.drawable.card
                )
                text = buttonText
            }
            isEnabled = true
        }
    }

    override fun showLoading() {
        getViewBinding().apply {
            // Clearing the text leaves the progress bar alone inside the button; the background
            // and enabled flag stay as the previous state left them.
            messageView.text = ""
            progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Marked final, so subclasses can restyle idle and loading but not the disabled look.
     */
    final override fun showDisabled() {
        getViewBinding().apply {
            progressBar.visibility = View.GONE
            messageView.apply {
                setTextAppearance(R.style.TextPrimary_semiBold)
                text = buttonText
            }
            container.setBackgroundResource(
                R.drawable.card_disabled
            )
            isEnabled = false
        }
    }

}
