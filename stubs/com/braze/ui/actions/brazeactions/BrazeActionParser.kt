// Stand-in for the Braze SDK class com.braze.ui.actions.brazeactions.BrazeActionParser: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui.actions.brazeactions

import com.braze.support.BrazeInternalMessage

open class BrazeActionParser {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeActionParser.a", args)
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeActionParser.b", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeActionParser.c", args)
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeActionParser.d", args)
        @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeActionParser.e", args)
        @JvmStatic fun h(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeActionParser.h", args)
        @JvmStatic fun j(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeActionParser.j", args)
    }

    /** The kinds of Braze action step. */
    enum class ActionType { CONTAINER, LOG_CUSTOM_EVENT, SET_CUSTOM_ATTRIBUTE, REQUEST_PUSH_PERMISSION, ADD_TO_SUBSCRIPTION_GROUP, REMOVE_FROM_SUBSCRIPTION_GROUP, ADD_TO_CUSTOM_ATTRIBUTE_ARRAY, REMOVE_FROM_CUSTOM_ATTRIBUTE_ARRAY, SET_EMAIL_SUBSCRIPTION, SET_PUSH_NOTIFICATION_SUBSCRIPTION, OPEN_LINK_IN_WEBVIEW, OPEN_LINK_EXTERNALLY, INVALID }
}
