// Stands in for Firebase Messaging's NotificationParams under the obfuscated name b0.r0_2 (K is
// isNotification: the message carries a notification, "gcm.n.e" or its old name set to "1").
@file:Suppress("ClassName")

package b0

import android.os.Bundle

object r0_2 {
    @JvmStatic
    fun K(data: Bundle): Boolean =
        "1" == data.getString("gcm.n.e") || "1" == data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
}
