/*
 * Decides how each Braze in-app message is displayed. Modal messages get the dialog-based
 * ModalMessageWrapper, and every other type falls back to the SDK's default wrapper with all
 * arguments passed through unchanged. Both overloads branch the same way. The modal wrapper takes
 * only the view, the message and the lifecycle listener, so the configuration, the animations and
 * the click and swipe views are dropped for modals.
 */
package app.inappmessage

import android.view.View
import android.view.animation.Animation
import logging.AppLogger
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.InAppMessageModal
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.IInAppMessageViewWrapper
import com.braze.ui.inappmessage.IInAppMessageViewWrapperFactory
import com.braze.ui.inappmessage.listeners.IInAppMessageViewLifecycleListener

class ModalWrapperFactory : IInAppMessageViewWrapperFactory {

    override fun createInAppMessageViewWrapper(
        view: View,
        inAppMessage: IInAppMessage,
        lifecycleListener: IInAppMessageViewLifecycleListener,
        configurationProvider: BrazeConfigurationProvider,
        openingAnimation: Animation?,
        closingAnimation: Animation?,
        messageOnClickListener: View?
    ): IInAppMessageViewWrapper {
        // The type check smart-casts the message to InAppMessageModal, which is the type
        // ModalMessageWrapper's constructor requires.
        return if (inAppMessage is InAppMessageModal) {
            ModalMessageWrapper(view, inAppMessage, lifecycleListener)
        } else {
            DefaultInAppMessageViewWrapper(
                view, inAppMessage, lifecycleListener, configurationProvider,
                openingAnimation, closingAnimation, messageOnClickListener
            )
        }
    }

    /**
     * This overload also receives the button and swipe views, which only the default wrapper gets.
     * Unlike the shorter overload, it logs when the custom modal is chosen.
     */
    override fun createInAppMessageViewWrapper(
        view: View,
        inAppMessage: IInAppMessage,
        lifecycleListener: IInAppMessageViewLifecycleListener,
        configurationProvider: BrazeConfigurationProvider,
        openingAnimation: Animation?,
        closingAnimation: Animation?,
        messageOnClickListener: View?,
        messageButtonOnClickListeners: List<View>?,
        messageFullViewOnSwipeListener: View?
    ): IInAppMessageViewWrapper {
        val wrapper = if (inAppMessage is InAppMessageModal) {
            AppLogger.debug("createInAppMessageViewWrapper: display Custom Modal")
            ModalMessageWrapper(view, inAppMessage, lifecycleListener)
        } else {
            DefaultInAppMessageViewWrapper(
                    view, inAppMessage, lifecycleListener, configurationProvider,
                    openingAnimation, closingAnimation, messageOnClickListener,
                    messageButtonOnClickListeners, messageFullViewOnSwipeListener
            )
        }
        return wrapper
    }
}
