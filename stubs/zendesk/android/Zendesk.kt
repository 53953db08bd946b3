// Stand-in for the Zendesk Messaging SDK's entry points (zendesk.android.Zendesk, Messaging,
// SuccessCallback, FailureCallback): no Zendesk service is reached. initialize succeeds when a
// channel key is given; showing messaging, logging users out and the listeners are recorded
// under "zendesk".
package zendesk.android

import android.content.Context
import standin.VendorCalls
import zendesk.android.events.ZendeskEventListener

fun interface SuccessCallback<T> {
    fun onSuccess(value: T)
}

fun interface FailureCallback {
    fun onFailure(error: Throwable)
}

interface MessagingFactory

interface Messaging {
    fun showMessaging(context: Context)
    fun showMessaging(context: Context, intentFlags: Int)
}

class Zendesk private constructor(val channelKey: String) {
    val messaging: Messaging = object : Messaging {
        override fun showMessaging(context: Context) = showMessaging(context, 0)
        override fun showMessaging(context: Context, intentFlags: Int) =
            VendorCalls.record("zendesk", "showMessaging", context.javaClass.name, intentFlags)
    }

    fun addEventListener(listener: ZendeskEventListener) {
        VendorCalls.record("zendesk", "addEventListener", listener.javaClass.name)
    }

    suspend fun logoutUser() {
        VendorCalls.record("zendesk", "logoutUser")
    }

    companion object {
        private var current: Zendesk? = null

        @JvmStatic
        val instance: Zendesk
            get() = current ?: throw IllegalStateException("Zendesk is not initialized")

        @JvmStatic
        @JvmOverloads
        fun initialize(
            context: Context,
            channelKey: String,
            successCallback: SuccessCallback<Zendesk>,
            failureCallback: FailureCallback,
            messagingFactory: MessagingFactory? = null,
        ) {
            VendorCalls.record("zendesk", "initialize", channelKey)
            if (channelKey.isBlank()) {
                failureCallback.onFailure(IllegalArgumentException("Invalid channel key"))
                return
            }
            // This stub reports success synchronously, before initialize returns. The Zendesk SDK
            // instead sets itself up asynchronously and reports the outcome later through these
            // callbacks.
            val z = Zendesk(channelKey)
            current = z
            successCallback.onSuccess(z)
        }

        @JvmStatic
        fun invalidate() {
            current = null
        }
    }
}
