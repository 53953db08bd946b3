// Stand-in for the AppsFlyer SDK's AFLogger, with the obfuscated static member the code calls.
package com.appsflyer

import android.util.Log

object AFLogger {
    @JvmStatic
    fun afInfoLog(message: String) { Log.i("AppsFlyer", message) }

    /** Obfuscated internal helper: hands the logger's message sink to the callback. */
    @JvmStatic
    fun a(callback: (Any?) -> Unit): Any? {
        callback("AppsFlyer")
        return Unit
    }
}
