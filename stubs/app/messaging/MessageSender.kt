// Stand-in for Firebase's AnalyticsConnector.AnalyticsConnectorListener under the name
// app.tagmanager.EventForwarder calls: send(id, extras) is onMessageTriggered.
package app.messaging

import android.os.Bundle

fun interface MessageSender {
    fun send(id: Int, extras: Bundle?)
}
