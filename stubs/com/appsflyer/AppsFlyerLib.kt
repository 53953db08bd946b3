// Stand-in for the AppsFlyer SDK's AppsFlyerLib: nothing is sent to AppsFlyer; start/stop, events,
// user ids and tokens are recorded under "appsflyer". Deep-link callbacks are fed by the link the run
// gives: the data URI of the intent passed to performOnDeepLinking (its query parameters become the
// click event), and at the installation's first start a deferred link from the setting
// "standin.appsflyer.deferredLink" (a system property), if any; later starts report is_first_launch false.
package com.appsflyer

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import org.json.JSONObject
import standin.VendorCalls
import java.util.UUID

class AppsFlyerLib private constructor() {
    private var devKey: String? = null
    private var conversionListener: AppsFlyerConversionListener? = null
    private var deepLinkListener: DeepLinkListener? = null
    private var stopped = false
    private var started = false
    private var customerUserId: String? = null
    private val uid = UUID.randomUUID().toString()

    val isStopped: Boolean get() = stopped

    fun init(key: String, listener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        devKey = key
        conversionListener = listener
        VendorCalls.record("appsflyer", "init", key)
        return this
    }

    fun start(context: Context) = start(context, devKey, null)

    fun start(context: Context, key: String?) = start(context, key, null)

    fun start(context: Context, key: String?, listener: AppsFlyerRequestListener?) {
        if (key != null) devKey = key
        VendorCalls.record("appsflyer", "start", devKey)
        if (stopped) {
            listener?.onError(41, "Tracking is stopped")
            return
        }
        started = true
        listener?.onSuccess()
        // The installation's first start is kept in the app's own preferences, as the SDK keeps it per install.
        val installation = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE)
        val firstLaunch = !installation.getBoolean("launched", false)
        installation.edit().putBoolean("launched", true).apply()
        val deferred = System.getProperty("standin.appsflyer.deferredLink")
        if (deferred != null) {
            val click = clickEvent(Uri.parse(deferred)).put("is_deferred", true)
            conversionListener?.onConversionDataSuccess(mutableMapOf<String, Any>("af_status" to "Non-organic", "is_first_launch" to firstLaunch, "deep_link_value" to click.optString("deep_link_value")))
            if (firstLaunch) deepLinkListener?.onDeepLinking(DeepLinkResult(DeepLink(click), null))
        } else {
            conversionListener?.onConversionDataSuccess(mutableMapOf<String, Any>("af_status" to "Organic", "is_first_launch" to firstLaunch))
        }
    }

    fun stop(shouldStop: Boolean, context: Context) {
        stopped = shouldStop
        if (shouldStop) started = false
        VendorCalls.record("appsflyer", "stop", shouldStop)
    }

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any?>?) =
        logEvent(context, eventName, eventValues, null)

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any?>?, listener: AppsFlyerRequestListener?) {
        if (stopped) {
            listener?.onError(41, "Tracking is stopped")
            return
        }
        VendorCalls.record("appsflyer", "logEvent", eventName, eventValues?.toMap())
        listener?.onSuccess()
    }

    fun updateServerUninstallToken(context: Context, token: String) =
        VendorCalls.record("appsflyer", "updateServerUninstallToken", token)

    fun setCustomerUserId(id: String?) {
        customerUserId = id
        VendorCalls.record("appsflyer", "setCustomerUserId", id)
    }

    fun getAppsFlyerUID(context: Context): String = uid

    fun setDebugLog(enabled: Boolean) {}

    fun subscribeForDeepLink(listener: DeepLinkListener) {
        deepLinkListener = listener
    }

    fun subscribeForDeepLink(listener: DeepLinkListener, timeout: Long) = subscribeForDeepLink(listener)

    fun performOnDeepLinking(intent: Intent, context: Context) {
        val data = intent.data
        VendorCalls.record("appsflyer", "performOnDeepLinking", data?.toString())
        val listener = deepLinkListener ?: return
        listener.onDeepLinking(DeepLinkResult(data?.let { DeepLink(clickEvent(it).put("is_deferred", false)) }, null))
    }

    /** Attributes an app open to [link] (a push's attribution link): recorded, then handled as a deep link. */
    fun performOnAppAttribution(context: Context, link: java.net.URI) {
        VendorCalls.record("appsflyer", "performOnAppAttribution", link.toString())
        val listener = deepLinkListener ?: return
        listener.onDeepLinking(DeepLinkResult(DeepLink(clickEvent(Uri.parse(link.toString())).put("is_deferred", false)), null))
    }

    private fun clickEvent(uri: Uri): JSONObject {
        val json = JSONObject()
        for (name in uri.queryParameterNames) json.put(name, uri.getQueryParameter(name))
        json.put("link", uri.toString())
        if (!json.has("original_link")) json.put("original_link", uri.toString())
        if (!json.has("deep_link_value") && uri.path != null) json.put("deep_link_value", uri.path)
        return json
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
