// Stand-in for Firebase Cloud Messaging's fallback notification channel helpers under the name the
// tree uses (compat.ChannelCompat): the channel "fcm_fallback_notification_channel".
package compat

import android.app.NotificationChannel
import android.app.NotificationManager

object ChannelCompat {
    const val FALLBACK_CHANNEL_ID = "fcm_fallback_notification_channel"

    @JvmStatic
    fun getFallbackChannel(manager: NotificationManager): NotificationChannel? = manager.getNotificationChannel(FALLBACK_CHANNEL_ID)

    @JvmStatic
    fun createFallbackChannel(label: String): NotificationChannel =
        NotificationChannel(FALLBACK_CHANNEL_ID, label, NotificationManager.IMPORTANCE_DEFAULT)
}
