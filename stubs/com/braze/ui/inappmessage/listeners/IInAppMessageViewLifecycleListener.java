// Stand-in for Braze's IInAppMessageViewLifecycleListener.
package com.braze.ui.inappmessage.listeners;

import android.view.View;

import com.braze.models.inappmessage.IInAppMessage;
import com.braze.models.inappmessage.MessageButton;
import com.braze.ui.inappmessage.InAppMessageCloser;

public interface IInAppMessageViewLifecycleListener {
    void beforeOpened(View inAppMessageView, IInAppMessage inAppMessage);

    void afterOpened(View inAppMessageView, IInAppMessage inAppMessage);

    void beforeClosed(View inAppMessageView, IInAppMessage inAppMessage);

    void afterClosed(IInAppMessage inAppMessage);

    void onClicked(InAppMessageCloser closer, View inAppMessageView, IInAppMessage inAppMessage);

    void onButtonClicked(InAppMessageCloser closer, MessageButton button, IInAppMessage inAppMessage);

    void onDismissed(View inAppMessageView, IInAppMessage inAppMessage);
}
