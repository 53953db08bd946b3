// Stand-in for Braze's push handling (BrazeFirebaseMessagingService, BrazeNotificationUtils): a
// remote message is Braze's when its data holds "_ab" = "true"; it is recorded under "braze" and
// the push subscribers are told it was received, and it is shown as a notification on the channel
// its "ab_nc" names (Braze's default channel when none). Opening routes the user to the app's launch
// activity with the deep link, if any. The obfuscated statics are Braze's internal log-message lambdas.
package com.braze.push

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.braze.Braze
import com.braze.enums.BrazePushEventType
import com.braze.events.BrazePushEvent
import com.braze.models.push.BrazeNotificationPayload
import com.braze.support.BrazeInternalMessage
import com.google.firebase.messaging.RemoteMessage
import standin.VendorCalls

open class BrazeFirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {
    companion object {
        @JvmStatic
        fun isBrazePushNotification(remoteMessage: RemoteMessage): Boolean = remoteMessage.data["_ab"] == "true"

        @JvmStatic
        fun handleBrazeRemoteMessage(context: Context, remoteMessage: RemoteMessage): Boolean {
            if (!isBrazePushNotification(remoteMessage)) return false
            VendorCalls.record("braze", "push.received", remoteMessage.data)
            val extras = Bundle()
            remoteMessage.data.forEach { (k, v) -> extras.putString(k, v) }
            // Braze sends the key-value pairs as a JSON object under "extra".
            remoteMessage.data["extra"]?.let { json ->
                val pairs = org.json.JSONObject(json)
                extras.putBundle("extra", Bundle().apply { pairs.keys().forEach { putString(it, pairs.optString(it)) } })
            }
            BrazePushReceiver.showNotification(context, extras)
            Braze.getInstance(context).publish(
                BrazePushEvent::class.java,
                BrazePushEvent(BrazePushEventType.NOTIFICATION_RECEIVED, BrazeNotificationPayload(extras)),
            )
            return true
        }
    }
}

object BrazeNotificationUtils {
    @JvmStatic
    fun routeUserWithNotificationOpenedIntent(context: Context, event: BrazePushEvent) {
        val deeplink = event.notificationPayload.deeplink
        VendorCalls.record("braze", "push.opened", deeplink)
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        if (!deeplink.isNullOrEmpty()) intent.data = Uri.parse(deeplink)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        context.startActivity(intent)
    }

    @JvmStatic fun K(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeNotificationUtils.K", args)
    @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeNotificationUtils.c", args)
    @JvmStatic fun i(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeNotificationUtils.i", args)
    @JvmStatic fun t(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeNotificationUtils.t", args)
}
