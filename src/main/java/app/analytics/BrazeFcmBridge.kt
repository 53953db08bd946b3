/*
 * Implements three callbacks, each keyed by spid. When the Braze user arrives, it adds the
 * "fe_spid" alias and logs the result. It passes endpoints to Braze.b with spid, and picks
 * FirebaseMessaging.g or f by platform.
 */
package app.analytics

import android.net.Uri
import logging.AppLogger
import app.tasks.Listener
import com.braze.Braze
import com.braze.BrazeUser
import com.braze.IBrazeEndpointProvider
import com.braze.events.IValueCallback
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.B_2
import com.google.firebase.messaging.FirebaseMessaging

class BrazeFcmBridge(private val spid: String, private val platform: Int) : IValueCallback<BrazeUser>, Listener,
    IBrazeEndpointProvider {
    override fun onSuccess(currentUser: BrazeUser) {
        val alias = currentUser.addAlias("fe_spid", spid)
        AppLogger.instance.info("registerApp: alias set == $alias")
    }

    override fun getApiEndpoint(endpoint: Uri): Uri =
        Braze.b(endpoint, spid)

    override fun then(customConfig: B_2?): Task<*>? =
        when (platform) {
            // Only platform 1 takes g; every other value, including 0, goes to f.
            1 -> FirebaseMessaging.g(spid, customConfig)
            else -> FirebaseMessaging.f(spid, customConfig)
        }
}
