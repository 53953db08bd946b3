// Stands in for two classes R8 merged under the obfuscated name b0.r0_2: Firebase Messaging's
// NotificationParams (K is isNotification: the message carries a notification, "gcm.n.e" or its
// old name set to "1"), and, as an instance made with a kind, the context generator of Snowplow's
// GlobalContext (b the static contexts it adds to every event).
@file:Suppress("ClassName")

package b0

import android.os.Bundle

class r0_2(@JvmField val kind: Int) {
    @JvmField var b: Any? = null

    companion object {
        @JvmStatic
        fun K(data: Bundle): Boolean =
            "1" == data.getString("gcm.n.e") || "1" == data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
    }
}
