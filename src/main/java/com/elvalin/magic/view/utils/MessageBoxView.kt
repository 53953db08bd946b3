/*
 * A message box view that inflates an icon and a text view, checks that both exist, and, when XML
 * attributes are given, styles itself from them. The message type read from the attributes picks
 * the text color, background and icon. setMessage later replaces only the text and leaves that
 * styling as it was.
 */
package com.elvalin.magic.view.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.c0_2
import app.binding.MessageBoxBinding
import app.magic.activity.ThemeAttributes
import app.message.MessageType
import app.ui.util.UiUtils
import com.elvalin.magic.R

class MessageBoxView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val viewBinding: MessageBoxBinding

    val type = c0_2(MessageType.INFO)

    init {
        inflate(context, R.layout.message_box, this)
        // Look up the bound views; the first one that is missing is reported
        var missingId = 2131362652
        val iconView = UiUtils.findChildViewById(this, 2131362652) as ImageView?
        var textView: TextView? = null
        if (iconView != null) {
            missingId = 2131363101
            textView = UiUtils.findChildViewById(this, 2131363101) as TextView?
        }
        if (iconView == null || textView == null) {
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        viewBinding = MessageBoxBinding(this, iconView, textView)
        // Without attributes, as when the view is built in code, setAttrs never runs and the
        // layout's own defaults stay.
        attrs?.let {
            setAttrs(it)
        }
    }

    @SuppressLint("CustomViewStyleable")
    private fun setAttrs(attrs: AttributeSet) {
        return context.obtainStyledAttributes(attrs, ThemeAttributes.twoMoreAttrs).run {
            with(MessageType) {
                // Index 1 of twoMoreAttrs holds the type; when it is absent the default is ERROR's
                // status, so an unset box resolves as an error. resolve is reached through the
                // scope opened by with(MessageType).
                val messageType =
                    getInt(1, MessageType.ERROR.status).resolve()
                with(viewBinding) {
                    // Index 0 is the message text; getString returns null when it is not set.
                    textView.text = getString(0)
                    textView.setTextColor(context.getColor(messageType.colorRes))
                    messageBox.rootView.apply {
                        setBackgroundResource(messageType.background)
                        // getDimension gives pixels as a float and toInt truncates it, so 16.5
                        // becomes 16; the same value pads all four sides.
                        val padding =
                            resources.getDimension(R.dimen.standard_padding).toInt()
                        setPadding(padding, padding, padding, padding)
                    }
                    iconView.setImageResource(messageType.src)
                }
            }
            // Recycled only after every read, since the TypedArray must not be used once it is
            // returned.
            recycle()
        }
    }

    fun setMessage(message: String) {
        viewBinding.textView.text = message
    }

}
