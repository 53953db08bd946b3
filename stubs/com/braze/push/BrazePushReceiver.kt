// Stand-in for the Braze SDK class com.braze.push.BrazePushReceiver: the code names it as a type and
// calls its companion's obfuscated members, Braze's internal log-message lambdas, which give the message's name.
// A push notification's tap reaches it (the notification's broadcast): it tells the push subscribers
// the notification was opened, with the push's extras.
package com.braze.push

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.braze.Braze
import com.braze.enums.BrazePushEventType
import com.braze.events.BrazePushEvent
import com.braze.models.push.BrazeNotificationPayload
import com.braze.support.BrazeInternalMessage

open class BrazePushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != NOTIFICATION_OPENED) return
        val extras = intent.extras ?: Bundle()
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(intent.getIntExtra(NOTIFICATION_ID, 0))
        Braze.getInstance(context).publish(
            BrazePushEvent::class.java,
            BrazePushEvent(BrazePushEventType.NOTIFICATION_OPENED, BrazeNotificationPayload(extras)),
        )
    }

    companion object {
        const val NOTIFICATION_OPENED = "com.braze.push.intent.NOTIFICATION_OPENED"
        private const val NOTIFICATION_ID = "nid"
        private var nextId = 1

        /** Shows a push as Braze does: title "t", text "a", on channel "ab_nc"; tapping it opens it here. */
        fun showNotification(context: Context, extras: Bundle) {
            val id = nextId++
            val open = Intent(context, BrazePushReceiver::class.java).setAction(NOTIFICATION_OPENED)
                .putExtras(extras).putExtra(NOTIFICATION_ID, id)
            val notification = Notification.Builder(context, extras.getString("ab_nc") ?: "com_braze_default_notification_channel")
                .setContentTitle(extras.getString("t"))
                .setContentText(extras.getString("a"))
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
                .build()
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(id, notification)
        }

        @JvmStatic fun g(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazePushReceiver.g", args)
        @JvmStatic fun x(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazePushReceiver.x", args)
    }
}
