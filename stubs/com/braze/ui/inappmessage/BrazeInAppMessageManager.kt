// Stand-in for Braze's BrazeInAppMessageManager: keeps a queue of in-app messages (filled by the
// Braze stand-in from its data file) and shows the next one in the registered activity: the custom
// listener decides, the (custom or default) wrapper factory wraps a plain view of the message, and
// clicks, button clicks and dismissals go to the listener. Displays are recorded under "braze". The
// obfuscated statics E, c0 and p are Braze's internal log-message lambdas.
package com.braze.ui.inappmessage

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.IInAppMessageImmersive
import com.braze.models.inappmessage.MessageButton
import com.braze.support.BrazeInternalMessage
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import com.braze.ui.inappmessage.listeners.IInAppMessageViewLifecycleListener
import standin.VendorCalls
import java.util.ArrayDeque

class BrazeInAppMessageManager private constructor() {
    private val queue = ArrayDeque<IInAppMessage>()
    private var activity: Activity? = null
    private var customListener: IInAppMessageManagerListener? = null
    private var customFactory: IInAppMessageViewWrapperFactory? = null
    private var current: IInAppMessageViewWrapper? = null

    val activityRegistered: Activity? get() = activity

    /**
     * Empty in this stub; Braze's version subscribes the manager to the SDK's in-app message
     * events, which is how messages reach it, while here only addInAppMessage fills the queue.
     */
    fun ensureSubscribedToInAppMessageEvents(context: Context) {}

    fun registerInAppMessageManager(activity: Activity) {
        this.activity = activity
        requestDisplayInAppMessage()
    }

    fun unregisterInAppMessageManager(activity: Activity?) {
        if (this.activity === activity || activity == null) this.activity = null
    }

    fun setCustomInAppMessageManagerListener(listener: IInAppMessageManagerListener?) {
        customListener = listener
    }

    fun setCustomInAppMessageViewWrapperFactory(factory: IInAppMessageViewWrapperFactory?) {
        customFactory = factory
    }

    fun addInAppMessage(message: IInAppMessage) {
        synchronized(queue) { queue.add(message) }
        requestDisplayInAppMessage()
    }

    fun isCurrentlyDisplayingInAppMessage(): Boolean = current != null

    fun hideCurrentlyDisplayingInAppMessage(dismissed: Boolean) {
        val wrapper = current ?: return
        current = null
        wrapper.close()
        if (dismissed) customListener?.onInAppMessageDismissed(wrapper.getInAppMessage())
    }

    fun requestDisplayInAppMessage(): Boolean {
        val host = activity ?: return false
        if (current != null) return false
        // This stub takes the oldest queued message first, whereas Braze keeps messages on a stack
        // and shows the newest first.
        val message = synchronized(queue) { queue.pollFirst() } ?: return false
        when (customListener?.beforeInAppMessageDisplayed(message) ?: InAppMessageOperation.DISPLAY_NOW) {
            InAppMessageOperation.DISCARD -> return false
            InAppMessageOperation.DISPLAY_LATER, InAppMessageOperation.REENQUEUE -> {
                synchronized(queue) { queue.addFirst(message) }
                return false
            }
            InAppMessageOperation.DISPLAY_NOW -> {}
        }
        // Braze builds the view with a factory for the message's type (slideup, modal, full or
        // HTML); this stub shows a plain TextView and passes no animations, button views or close
        // button.
        val view = TextView(host).apply {
            text = listOfNotNull((message as? IInAppMessageImmersive)?.header, message.message).joinToString("\n")
        }
        val factory = customFactory ?: DefaultFactory
        val wrapper = factory.createInAppMessageViewWrapper(
            view, message, lifecycle, BrazeConfigurationProvider(host.applicationContext), null, null, view, emptyList(), null,
        )
        current = wrapper
        VendorCalls.record("braze", "inAppMessage.display", message.toString(), host.javaClass.name)
        wrapper.open(host)
        return true
    }

    private val lifecycle = object : IInAppMessageViewLifecycleListener {
        override fun beforeOpened(inAppMessageView: View, inAppMessage: IInAppMessage) {
            customListener?.beforeInAppMessageViewOpened(inAppMessageView, inAppMessage)
        }

        override fun afterOpened(inAppMessageView: View, inAppMessage: IInAppMessage) {
            inAppMessage.logImpression()
            customListener?.afterInAppMessageViewOpened(inAppMessageView, inAppMessage)
        }

        override fun beforeClosed(inAppMessageView: View, inAppMessage: IInAppMessage) {
            customListener?.beforeInAppMessageViewClosed(inAppMessageView, inAppMessage)
        }

        override fun afterClosed(inAppMessage: IInAppMessage) {
            current = null
            inAppMessage.onAfterClosed()
            customListener?.afterInAppMessageViewClosed(inAppMessage)
            requestDisplayInAppMessage()
        }

        override fun onClicked(closer: InAppMessageCloser, inAppMessageView: View, inAppMessage: IInAppMessage) {
            inAppMessage.logClick()
            // Braze also runs the message's click action, such as opening its URI, when the
            // listener returns false; here the view is only closed.
            if (customListener?.onInAppMessageClicked(inAppMessage) != true) closer.close(true)
        }

        override fun onButtonClicked(closer: InAppMessageCloser, button: MessageButton, inAppMessage: IInAppMessage) {
            (inAppMessage as? IInAppMessageImmersive)?.logButtonClick(button)
            if (customListener?.onInAppMessageButtonClicked(inAppMessage, button) != true) closer.close(true)
        }

        override fun onDismissed(inAppMessageView: View, inAppMessage: IInAppMessage) {
            VendorCalls.record("braze", "inAppMessage.dismiss", inAppMessage.toString())
            customListener?.onInAppMessageDismissed(inAppMessage)
            current?.close()
        }
    }

    private object DefaultFactory : IInAppMessageViewWrapperFactory {
        override fun createInAppMessageViewWrapper(
            inAppMessageView: View, inAppMessage: IInAppMessage, lifecycleListener: IInAppMessageViewLifecycleListener,
            configurationProvider: BrazeConfigurationProvider, openingAnimation: android.view.animation.Animation?,
            closingAnimation: android.view.animation.Animation?, clickableInAppMessageView: View?,
        ): IInAppMessageViewWrapper = DefaultInAppMessageViewWrapper(
            inAppMessageView, inAppMessage, lifecycleListener, configurationProvider, openingAnimation, closingAnimation, clickableInAppMessageView,
        )

        override fun createInAppMessageViewWrapper(
            inAppMessageView: View, inAppMessage: IInAppMessage, lifecycleListener: IInAppMessageViewLifecycleListener,
            configurationProvider: BrazeConfigurationProvider, openingAnimation: android.view.animation.Animation?,
            closingAnimation: android.view.animation.Animation?, clickableInAppMessageView: View?,
            buttonViews: List<View>?, closeButton: View?,
        ): IInAppMessageViewWrapper = DefaultInAppMessageViewWrapper(
            inAppMessageView, inAppMessage, lifecycleListener, configurationProvider, openingAnimation, closingAnimation,
            clickableInAppMessageView, buttonViews, closeButton,
        )
    }

    companion object {
        private var instance: BrazeInAppMessageManager? = null

        @JvmStatic
        fun getInstance(): BrazeInAppMessageManager = synchronized(this) {
            instance ?: BrazeInAppMessageManager().also { instance = it }
        }

        /** Drops the manager (between test runs). */
        @JvmStatic
        fun clearInstance() = synchronized(this) { instance = null }

        @JvmStatic fun E(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeInAppMessageManager.E", args)
        @JvmStatic fun c0(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeInAppMessageManager.c0", args)
        @JvmStatic fun p(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeInAppMessageManager.p", args)
    }
}
