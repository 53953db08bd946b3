// Stand-in for androidx.core.app.NotificationCompat and NotificationManagerCompat: builds platform
// notifications and posts them through the platform NotificationManager.
package androidx.core.app

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap

open class NotificationCompat {
    open class Builder(private val context: Context, channelId: String?) {
        @Deprecated("use the channel constructor")
        constructor(context: Context) : this(context, null)

        private val builder: Notification.Builder =
            if (channelId != null) Notification.Builder(context, channelId) else @Suppress("DEPRECATION") Notification.Builder(context)

        fun setChannelId(channelId: String) = apply { builder.setChannelId(channelId) }
        fun setContentTitle(title: CharSequence?) = apply { builder.setContentTitle(title) }
        fun setContentText(text: CharSequence?) = apply { builder.setContentText(text) }
        fun setSmallIcon(icon: Int) = apply { builder.setSmallIcon(icon) }
        fun setLargeIcon(icon: Bitmap?) = apply { builder.setLargeIcon(icon) }
        fun setAutoCancel(autoCancel: Boolean) = apply { builder.setAutoCancel(autoCancel) }
        fun setContentIntent(intent: PendingIntent?) = apply { builder.setContentIntent(intent) }
        fun setDeleteIntent(intent: PendingIntent?) = apply { builder.setDeleteIntent(intent) }
        fun setOngoing(ongoing: Boolean) = apply { builder.setOngoing(ongoing) }
        fun setOnlyAlertOnce(onlyAlertOnce: Boolean) = apply { builder.setOnlyAlertOnce(onlyAlertOnce) }
        fun setColor(argb: Int) = apply { builder.setColor(argb) }
        fun setWhen(time: Long) = apply { builder.setWhen(time) }
        fun setShowWhen(show: Boolean) = apply { builder.setShowWhen(show) }
        fun setCategory(category: String?) = apply { builder.setCategory(category) }
        fun setGroup(groupKey: String?) = apply { builder.setGroup(groupKey) }
        fun setNumber(number: Int) = apply { builder.setNumber(number) }
        fun setTicker(text: CharSequence?) = apply { builder.setTicker(text) }
        fun setVisibility(visibility: Int) = apply { builder.setVisibility(visibility) }
        fun setExtras(extras: android.os.Bundle?) = apply { builder.setExtras(extras) }
        @Suppress("DEPRECATION")
        fun setPriority(priority: Int) = apply { builder.setPriority(priority) }
        fun setSound(sound: android.net.Uri?) = apply { @Suppress("DEPRECATION") builder.setSound(sound) }
        fun setLocalOnly(localOnly: Boolean) = apply { builder.setLocalOnly(localOnly) }
        fun setVibrate(pattern: LongArray?) = apply { @Suppress("DEPRECATION") builder.setVibrate(pattern) }
        fun setLights(argb: Int, onMs: Int, offMs: Int) = apply { @Suppress("DEPRECATION") builder.setLights(argb, onMs, offMs) }
        fun setDefaults(defaults: Int) = apply { @Suppress("DEPRECATION") builder.setDefaults(defaults) }
        fun addAction(icon: Int, title: CharSequence?, intent: PendingIntent?) = apply {
            // The icon argument is not used, so the action is built with a null icon. The library
            // builds the action from the given resource.
            builder.addAction(Notification.Action.Builder(null, title, intent).build())
        }
        /**
         * The style is written into the platform builder right away, so later calls on the style
         * object change nothing. Passing null leaves any earlier style in place. The library keeps
         * the style and applies it in build().
         */
        fun setStyle(style: Style?) = apply { style?.apply(builder) }
        fun build(): Notification = builder.build()
    }

    abstract class Style {
        internal abstract fun apply(builder: Notification.Builder)
    }

    class BigTextStyle() : Style() {
        private var text: CharSequence? = null
        private var title: CharSequence? = null
        fun bigText(cs: CharSequence?) = apply { text = cs }
        fun setBigContentTitle(t: CharSequence?) = apply { title = t }
        override fun apply(builder: Notification.Builder) {
            builder.setStyle(Notification.BigTextStyle().bigText(text).also { s -> title?.let { s.setBigContentTitle(it) } })
        }
    }

    class BigPictureStyle() : Style() {
        private var picture: Bitmap? = null
        private var title: CharSequence? = null
        private var summary: CharSequence? = null
        fun bigPicture(b: Bitmap?) = apply { picture = b }
        fun setBigContentTitle(t: CharSequence?) = apply { title = t }
        private var largeIconSet = false
        private var largeIcon: Bitmap? = null
        fun setSummaryText(t: CharSequence?) = apply { summary = t }
        /** The large icon of the expanded view; null hides it. */
        fun bigLargeIcon(b: Bitmap?) = apply { largeIcon = b; largeIconSet = true }
        override fun apply(builder: Notification.Builder) {
            val s = Notification.BigPictureStyle().bigPicture(picture)
            if (largeIconSet) s.bigLargeIcon(largeIcon)
            title?.let { s.setBigContentTitle(it) }
            summary?.let { s.setSummaryText(it) }
            builder.setStyle(s)
        }
    }

    companion object {
        const val PRIORITY_DEFAULT = 0
        const val PRIORITY_LOW = -1
        const val PRIORITY_HIGH = 1
        const val PRIORITY_MAX = 2
        const val VISIBILITY_PUBLIC = 1
        const val CATEGORY_MESSAGE = "msg"
        const val CATEGORY_PROMO = "promo"
    }
}

class NotificationManagerCompat private constructor(private val context: Context) {
    private val manager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun areNotificationsEnabled(): Boolean = manager.areNotificationsEnabled()
    fun notify(id: Int, notification: Notification) = manager.notify(id, notification)
    fun notify(tag: String?, id: Int, notification: Notification) = manager.notify(tag, id, notification)
    fun cancel(id: Int) = manager.cancel(id)
    fun cancel(tag: String?, id: Int) = manager.cancel(tag, id)
    fun cancelAll() = manager.cancelAll()
    fun createNotificationChannel(channel: NotificationChannel) = manager.createNotificationChannel(channel)
    fun getNotificationChannel(channelId: String): NotificationChannel? = manager.getNotificationChannel(channelId)
    val importance: Int get() = manager.importance

    companion object {
        const val IMPORTANCE_DEFAULT = NotificationManager.IMPORTANCE_DEFAULT
        const val IMPORTANCE_HIGH = NotificationManager.IMPORTANCE_HIGH
        @JvmStatic fun from(context: Context) = NotificationManagerCompat(context)
    }
}
