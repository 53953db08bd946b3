// Stand-in for the Braze SDK's anonymous class DefaultInAppMessageViewWrapper$open$2, which the code
// names directly: its static is one of Braze's internal log-message lambdas, which gives the message's name.
package com.braze.ui.inappmessage;

import com.braze.support.BrazeInternalMessage;

public class DefaultInAppMessageViewWrapper$open$2 {
    public static Object a(Object... args) {
        return BrazeInternalMessage.of("DefaultInAppMessageViewWrapper$open$2.a", args);
    }
}
