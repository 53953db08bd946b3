// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a plain Service; a run delivers
// a message or a new token by calling onMessageReceived / onNewToken. Each is recorded under "firebase".
package com.google.firebase.messaging

import android.content.Intent
import standin.VendorCalls

abstract class FirebaseMessagingService : h_2() {
    open fun onMessageReceived(message: RemoteMessage) {
        VendorCalls.record("firebase", "messaging.onMessageReceived", message.messageId, message.data)
    }

    open fun onNewToken(token: String) {
        VendorCalls.record("firebase", "messaging.onNewToken", token)
    }

    open fun onDeletedMessages() {}

    /** What FCM does with an incoming message intent: wraps its extras and hands them on. */
    override fun handleIntent(intent: Intent) {
        val extras = intent.extras ?: return
        if (intent.action == "com.google.firebase.messaging.NEW_TOKEN") {
            extras.getString("token")?.let(::onNewToken)
        } else {
            onMessageReceived(RemoteMessage(extras))
        }
    }
}
