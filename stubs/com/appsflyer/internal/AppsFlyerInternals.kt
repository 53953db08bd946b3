// Stand-in for obfuscated AppsFlyer SDK internals (AFb1rSDK, AFd1iSDK, AFi1eSDK, AFj1uSDK) with the
// static members the code calls; each records the call under "appsflyer" and runs what it is given.
package com.appsflyer.internal

import android.content.Context
import android.content.Intent
import standin.VendorCalls

class AFb1rSDK {
    companion object {
        /** Delivers a received broadcast intent to the SDK. */
        @JvmStatic
        fun f(target: AFb1rSDK, context: Context, intent: Intent) =
            VendorCalls.record("appsflyer", "internal.onReceive", intent.action)
    }
}

class AFd1iSDK {
    companion object {
        /** Reports an internal error. */
        @JvmStatic
        fun a(target: AFd1iSDK, throwable: Throwable, message: String) =
            VendorCalls.record("appsflyer", "internal.error", message, throwable.toString())
    }
}

class AFi1eSDK

class AFj1uSDK {
    companion object {
        /** Starts the SDK's background work (nothing here). */
        @JvmStatic
        fun a() {}

        /** Runs a queued task. */
        @JvmStatic
        fun e(target: AFj1uSDK, task: AFi1eSDK, runnable: Runnable) = runnable.run()
    }
}
