// Stand-in for the Braze SDK class com.braze.ui.banners.jsinterface.BannerJavascriptInterface: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui.banners.jsinterface

import com.braze.support.BrazeInternalMessage

open class BannerJavascriptInterface {
    companion object {
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("BannerJavascriptInterface.d", args)
        @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("BannerJavascriptInterface.e", args)
    }
}
