// Stand-in for the Zendesk Messaging SDK's entry points (zendesk.android.Zendesk, Messaging,
// SuccessCallback, FailureCallback): no Zendesk service is reached. initialize succeeds when a
// channel key is given; showing messaging, logging users in and out and the listeners are recorded
// under "zendesk".
package zendesk.android

import android.content.Context
import standin.VendorCalls
import zendesk.android.events.ZendeskEvent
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
    fun getUnreadMessageCount(): Int
}

class ZendeskUser(val id: String, val externalId: String?)

class Zendesk private constructor(val channelKey: String) {
    private val listeners = mutableListOf<ZendeskEventListener>()
    private var user: ZendeskUser? = null

    val messaging: Messaging = object : Messaging {
        override fun showMessaging(context: Context) = showMessaging(context, 0)
        override fun showMessaging(context: Context, intentFlags: Int) =
            VendorCalls.record("zendesk", "showMessaging", context.javaClass.name, intentFlags)
        override fun getUnreadMessageCount(): Int = 0
    }

    fun addEventListener(listener: ZendeskEventListener) {
        synchronized(listeners) { listeners.add(listener) }
        VendorCalls.record("zendesk", "addEventListener", listener.javaClass.name)
    }

    fun removeEventListener(listener: ZendeskEventListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    /** Tells every listener of an event (what the SDK does as its state changes). */
    fun dispatch(event: ZendeskEvent) = synchronized(listeners) { listeners.toList() }.forEach { it.onEvent(event) }

    fun loginUser(jwt: String, successCallback: SuccessCallback<ZendeskUser>, failureCallback: FailureCallback) {
        VendorCalls.record("zendesk", "loginUser", jwt)
        val u = ZendeskUser("user-" + Integer.toHexString(jwt.hashCode()), null)
        user = u
        successCallback.onSuccess(u)
    }

    fun logoutUser(successCallback: SuccessCallback<Unit>, failureCallback: FailureCallback) {
        user = null
        VendorCalls.record("zendesk", "logoutUser")
        successCallback.onSuccess(Unit)
    }

    suspend fun logoutUser() {
        user = null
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
