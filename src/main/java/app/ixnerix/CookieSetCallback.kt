/*
 * Counts the replies to one batch of cookie writes through a shared BooleanRef and IntRef. Any
 * failed write clears the shared success flag, and onComplete runs once, when the count reaches
 * the batch size.
 */
package app.ixnerix

import android.webkit.ValueCallback
import kotlin.jvm.internal.Ref
import logging.AppLogger

class CookieSetCallback(
    val successFlag: Ref.BooleanRef,
    val pendingCount: Ref.IntRef,
    val cookie: String,
    val cookies: List<String?>,
    val onComplete: (Boolean) -> Unit
) : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {
        val success = value as Boolean
        if (!success) successFlag.element = false
        pendingCount.element++
        // Only the cookie name is logged, the value may hold an access token
        AppLogger.instance.log(
            "setCookies: set cookie: " + cookie.substringBefore("=") + " " + success
        )

        // The check is for equality, so only the reply that brings the count to the list size
        // calls onComplete.
        if (pendingCount.element == cookies.size) {
            AppLogger.instance.log(
                "setCookies: notify cookie set " + successFlag.element
            )
            onComplete(successFlag.element)
        }
    }
}
