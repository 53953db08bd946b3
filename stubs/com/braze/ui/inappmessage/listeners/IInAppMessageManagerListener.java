// Stand-in for Braze's IInAppMessageManagerListener (all members have Braze's defaults).
package com.braze.ui.inappmessage.listeners;

import android.view.View;

import com.braze.models.inappmessage.IInAppMessage;
import com.braze.models.inappmessage.MessageButton;
import com.braze.ui.inappmessage.InAppMessageOperation;

public interface IInAppMessageManagerListener {
    default InAppMessageOperation beforeInAppMessageDisplayed(IInAppMessage inAppMessage) {
        return InAppMessageOperation.DISPLAY_NOW;
    }

    default void beforeInAppMessageViewOpened(View inAppMessageView, IInAppMessage inAppMessage) {}

    default void afterInAppMessageViewOpened(View inAppMessageView, IInAppMessage inAppMessage) {}

    default void beforeInAppMessageViewClosed(View inAppMessageView, IInAppMessage inAppMessage) {}

    default void afterInAppMessageViewClosed(IInAppMessage inAppMessage) {}

    default boolean onInAppMessageClicked(IInAppMessage inAppMessage) {
        return false;
    }

    default boolean onInAppMessageButtonClicked(IInAppMessage inAppMessage, MessageButton button) {
        return false;
    }

    default void onInAppMessageDismissed(IInAppMessage inAppMessage) {}
}
