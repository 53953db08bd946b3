// Stand-in for Firebase Cloud Messaging's CommonNotificationBuilder under its obfuscated name e_2:
// a the request-code counter of notification intents, a(resources, id) whether an icon can be used.
package com.google.firebase.messaging

import android.content.res.Resources
import java.util.concurrent.atomic.AtomicInteger

object e_2 {
    @JvmField
    val a: AtomicInteger = AtomicInteger((System.currentTimeMillis() % Int.MAX_VALUE).toInt())

    /** Whether the resource is a drawable that can be loaded (FCM also rejects adaptive icons). */
    @JvmStatic
    fun a(resources: Resources, resId: Int): Boolean = try {
        resources.getDrawable(resId, null) != null
    } catch (e: Resources.NotFoundException) {
        false
    }
}
