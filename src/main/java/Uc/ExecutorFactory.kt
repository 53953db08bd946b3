package Uc

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

/**
 * The app's notification-channel helper (under the obfuscated holder name the start calls it by):
 * one channel of default importance with its name and description from string resources.
 */
object ExecutorFactory {
    @JvmStatic
    fun createNotificationChannel(context: Context, channelId: String, nameRes: Int, descriptionRes: Int) {
        val channel = NotificationChannel(channelId, context.getString(nameRes), NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = context.getString(descriptionRes)
        val manager = context.getSystemService(NotificationManager::class.java)
        manager?.createNotificationChannel(channel)
    }
}
