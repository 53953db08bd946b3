// Stand-in for Braze's DefaultInAppMessageViewWrapper: adds the message view to the activity's
// content frame on open (telling the lifecycle listener before and after) and removes it on close.
package com.braze.ui.inappmessage

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.listeners.IInAppMessageViewLifecycleListener

open class DefaultInAppMessageViewWrapper @JvmOverloads constructor(
    private val view: View,
    private val message: IInAppMessage,
    private val lifecycleListener: IInAppMessageViewLifecycleListener,
    private val configurationProvider: BrazeConfigurationProvider?,
    private val openingAnimation: Animation?,
    private val closingAnimation: Animation?,
    private val clickableInAppMessageView: View?,
    private val buttonViews: List<View>? = null,
    private val closeButton: View? = null,
) : IInAppMessageViewWrapper {
    private val closer = InAppMessageCloser(this)

    init {
        clickableInAppMessageView?.setOnClickListener { lifecycleListener.onClicked(closer, view, message) }
        closeButton?.setOnClickListener { lifecycleListener.onDismissed(view, message) }
    }

    override fun getInAppMessage(): IInAppMessage = message
    override fun getInAppMessageView(): View = view
    /**
     * Always false here because this stub never plays the opening or closing animation, while
     * Braze's wrapper animates and returns true during its close animation.
     */
    override fun isAnimatingClose(): Boolean = false

    override fun open(activity: Activity) {
        val parent = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        lifecycleListener.beforeOpened(view, message)
        (view.parent as? ViewGroup)?.removeView(view)
        parent.addView(view)
        lifecycleListener.afterOpened(view, message)
    }

    override fun close() {
        lifecycleListener.beforeClosed(view, message)
        (view.parent as? ViewGroup)?.removeView(view)
        lifecycleListener.afterClosed(message)
    }

    companion object {
        @JvmStatic fun k(vararg args: Any?): Any? = com.braze.support.BrazeInternalMessage.of("DefaultInAppMessageViewWrapper.k", args)
        @JvmStatic fun o(vararg args: Any?): Any? = com.braze.support.BrazeInternalMessage.of("DefaultInAppMessageViewWrapper.o", args)
    }
}
