// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: the registration token is made once per
// process; token requests, deletions and topic changes are recorded under "firebase".
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import standin.VendorCalls
import java.util.UUID

class FirebaseMessaging private constructor() {
    private var token: String? = null
    var isAutoInitEnabled: Boolean = true

    fun getToken(): Task<String> = synchronized(this) {
        val t = token ?: ("fcm-" + UUID.randomUUID()).also { token = it }
        VendorCalls.record("firebase", "messaging.getToken", t)
        Tasks.forResult(t)
    }

    fun deleteToken(): Task<Void> = synchronized(this) {
        token = null
        VendorCalls.record("firebase", "messaging.deleteToken")
        Tasks.forResult<Void?>(null) as Task<Void>
    }

    fun subscribeToTopic(topic: String): Task<Void> {
        VendorCalls.record("firebase", "messaging.subscribeToTopic", topic)
        return Tasks.forResult<Void?>(null) as Task<Void>
    }

    fun unsubscribeFromTopic(topic: String): Task<Void> {
        VendorCalls.record("firebase", "messaging.unsubscribeFromTopic", topic)
        return Tasks.forResult<Void?>(null) as Task<Void>
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance

        /** The compiled topic lambdas of subscribeToTopic (g) and unsubscribeFromTopic (f): topic and TopicsSubscriber. */
        @JvmStatic
        fun g(topic: String, subscriber: B_2?): Task<Void> = instance.subscribeToTopic(topic)

        @JvmStatic
        fun f(topic: String, subscriber: B_2?): Task<Void> = instance.unsubscribeFromTopic(topic)
    }
}
