/*
 * Receives the AppsFlyer SDK callbacks for conversion data, app-open attribution and start
 * requests, and only writes each result to the app logger. One class serves both roles:
 * AppsFlyerTracker passes an instance to init as the conversion listener and another to start as
 * the request listener.
 */
package app.attribution

import logging.AppLogger
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.attribution.AppsFlyerRequestListener

class AppsFlyerListener : AppsFlyerConversionListener, AppsFlyerRequestListener {

    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        AppLogger.logger.info("onConversionDataSuccess: $conversionData")
    }

    override fun onConversionDataFail(error: String?) {
        AppLogger.logger.error("onConversionDataFail: $error")
    }

    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
        AppLogger.logger.info("onAppOpenAttribution: $attributionData")
    }

    override fun onAttributionFailure(error: String?) {
        AppLogger.logger.error("onAttributionFailure: $error")
    }

    /**
     * Called when the start request sent from AppsFlyerTracker.startTracking succeeds; the message
     * keeps the startTrackingInner prefix that is logged there.
     */
    override fun onSuccess() {
        AppLogger.logger.info("startTrackingInner: request listener - request successful")
    }

    override fun onError(errorCode: Int, errorDesc: String) {
        AppLogger.logger.info(
            "startTrackingInner: request listener - request error:\n" +
                "Error code: $errorCode  \n" +
                "Error description: $errorDesc",
        )
    }
}
