// Stand-in for the Braze SDK's anonymous web-view client class of BrazeWebViewActivity (binary name
// BrazeWebViewActivity$createWebViewClient$1), which the code names directly: its statics are
// Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui;

import com.braze.support.BrazeInternalMessage;

public class BrazeWebViewActivity$createWebViewClient$1 {
    public static Object a(Object... args) {
        return BrazeInternalMessage.of("BrazeWebViewActivity$createWebViewClient$1.a", args);
    }

    public static Object b(Object... args) {
        return BrazeInternalMessage.of("BrazeWebViewActivity$createWebViewClient$1.b", args);
    }
}
