// Stand-in for Braze's IInAppMessageViewWrapper (a shown in-app message's view and its open/close).
package com.braze.ui.inappmessage;

import android.app.Activity;
import android.view.View;

import com.braze.models.inappmessage.IInAppMessage;

public interface IInAppMessageViewWrapper {
    IInAppMessage getInAppMessage();

    View getInAppMessageView();

    boolean isAnimatingClose();

    void open(Activity activity);

    void close();
}
