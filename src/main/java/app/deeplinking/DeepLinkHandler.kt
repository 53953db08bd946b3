/*
 * Receives AppsFlyer deep link results and routes each by status. The link is direct (not
 * deferred) when isDeferred is not true. For a direct link whose click data holds an original_link
 * on the email click host, the separate "link" value is handed to the repository's URI handler and
 * saved asynchronously, unless it points to the app's open host. All other found links are
 * resolved through DeepLinkUtils, tracked and saved only when resolution yields data. Not-found
 * and error statuses are only logged.
 */
package app.deeplinking

import android.net.Uri
import app.analytics.AnalyticsProvider
import app.deeplink.persistence.DeepLinkRepository
import app.deeplink.persistence.SaveUriContinuation
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import kotlinx.coroutines.launch
import logging.AppLogger
import org.json.JSONException

/**
 * The repository provides the URI handler, the coroutine scope and storage; the analytics provider
 * is used only for tracking.
 */
class DeepLinkHandler(
    private val deepLinkController: DeepLinkRepository,
    private val config: AnalyticsProvider,
) : DeepLinkListener {

    override fun onDeepLinking(result: DeepLinkResult) {
        when (result.status) {
            DeepLinkResult.Status.FOUND -> {
                AppLogger.debug("onDeepLinkFound")
                val deepLink = result.deepLink
                // isDeferred is nullable, so only an explicit true counts as deferred; null goes
                // on to the email click check.
                val fromWebLink = deepLink.isDeferred == true
                if (!fromWebLink) {
                    // A missing or non-string original_link makes getString throw JSONException,
                    // which yields null and skips straight to normal resolution.
                    val cachedLink = try {
                        val originalLink = deepLink.clickEvent.getString("original_link")
                        Uri.parse(originalLink)
                    } catch (e: JSONException) {
                        AppLogger.warn("checkEmailClickLink: error when parsing esp data", emptyArray(), e)
                        null
                    }
                    if (cachedLink != null) {
                        if (cachedLink.host?.equals("link.email.beautyshop.example", ignoreCase = true) == true) {
                            val originalLink = deepLink.clickEvent.optString("link")
                            AppLogger.debug("checkEmailClickLink original_link $originalLink found")
                            // Only links that do not mention the open host are taken over here;
                            // open-host links fall through to normal resolution below.
                            if (!originalLink.contains("open.beautyshop.example")) {
                                AppLogger.debug("checkEmailClickLink $originalLink is not deeplink open in the browser")
                                val originalDeepLink = Uri.parse(originalLink)
                                AppLogger.debug("uri $originalDeepLink")
                                deepLinkController.uriHandler.handle(originalDeepLink)
                                // The save runs on the repository's scope, so it may finish after
                                // this callback returns.
                                deepLinkController.scope.launch(
                                    block = SaveUriContinuation(deepLinkController, originalDeepLink, null)
                                )
                                // Returning here keeps the same click from also being resolved,
                                // tracked and saved below.
                                return
                            } else {
                                AppLogger.debug("checkEmailClickLink $originalLink is deeplink continue deeplinking")
                            }

                        } else {
                            AppLogger.info("checkEmailClickLink: $cachedLink is not from ESP, ignore")
                        }
                    }
                }

                // Exceptions from resolving, tracking or saving are caught and logged, so none
                // escapes this branch.
                try {
                    AppLogger.debug("onDeepLinkFound: The DeepLink data is: $deepLink")
                    val data = DeepLinkUtils.resolveDeepLink(deepLinkController, deepLink)
                    // A rejected minimum version or an unmatched path gives null, and then nothing
                    // is tracked or saved.
                    if (data != null) {
                        DeepLinkUtils.trackDeepLink(config, deepLink)
                        deepLinkController.saveData(data)
                    }
                } catch (e: Exception) {
                    AppLogger.exception("onDeepLinkFound: DeepLink data came back null", emptyArray(), e)
                }
            }

            DeepLinkResult.Status.NOT_FOUND -> {
                AppLogger.debug("observe: Deep link not found $result")
            }

            else -> {
                // This covers every status other than FOUND and NOT_FOUND; only the error is
                // logged.
                val deepLinkError = result.error
                AppLogger.error("observe: There was an error getting Deep Link data: $deepLinkError")
            }
        }
    }

}
