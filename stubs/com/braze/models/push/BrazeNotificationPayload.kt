// Stand-in for Braze's BrazeNotificationPayload: a push's title, body, deep link and extras.
package com.braze.models.push

import android.os.Bundle

/**
 * Each property reads the bundle live; extras maps null values to empty strings.
 */
class BrazeNotificationPayload(val notificationExtras: Bundle) {
    val titleText: String? get() = notificationExtras.getString("t")
    val contentText: String? get() = notificationExtras.getString("a")
    var deeplink: String?
        get() = notificationExtras.getString("uri")
        set(value) = notificationExtras.putString("uri", value)
    val extras: Map<String, String>
        get() = (notificationExtras.getBundle("extra") ?: Bundle()).let { b -> b.keySet().associateWith { b.get(it)?.toString() ?: "" } }

    companion object {
        /** Obfuscated log-message lambda. */
        fun h(): Any? = com.braze.support.BrazeInternalMessage.of("BrazeNotificationPayload.h", emptyArray())
    }
}
