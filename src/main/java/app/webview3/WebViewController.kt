/*
 * Wires a fragment's MagicWebview by creating its web client, chrome client, cookie writer,
 * delegated auth host and navigator in init. The web configuration is fetched asynchronously in
 * webConfigJob, which fills webViewConfig and webViewConfigHandler and passes the handler to the
 * client. The caller must assign setUpJob before calling loadUrl. loadUrl waits on that job, then
 * refreshCookie writes the token cookies and stores the URL that setCookies returns. Each resource
 * event from the client runs readCookies, which parses the token cookies for that stored URL and
 * saves the token through the view model.
 */
package app.webview3

import androidx.fragment.app.d0_2
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.webkit.WebViewCompat
import app.account2.AppHelper
import host.MagicComponentHost
import app.cookie.TokenCookieParser
import app.process.CountryCodeItemBinding as PhotoResultHandler
import app.di.BaseScreenFragment
import logging.AppLogger
import app.shop3.SessionViewModel
import app.ixnerix.WebCookieWriter
import app.compose.util.isFeatureEnabled
import app.webpage.WebpageNavigator
import com.elvalin.magic.account.domain.AccessTokenData
import com.elvalin.magic.view.web.MagicWebview
import com.elvalin.magic.web.configuration.WebViewConfig
import com.elvalin.magic.web.configuration.WebViewConfigHandler
import webclient.BaseWebViewClient
import webview.WebViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

class WebViewController(
    val baseFragment: BaseScreenFragment,
    val magicWebView: MagicWebview,
    val viewModel: SessionViewModel,
    val pageListener: BaseWebViewClient?
) {
    /**
     * Names already given to addWebMessageListener, so each JS name reaches WebViewCompat at most
     * once.
     */
    val messageListenerNames = mutableListOf<String>()
    val cookieHandler: WebCookieWriter
    val delegatedAuth: MagicComponentHost
    val navigator: WebpageNavigator
    /**
     * Set by refreshCookie from setCookies; readCookies does nothing while it is null.
     */
    var currentUrl: String? = null
    /**
     * Never assigned in this class; loadUrl throws UninitializedPropertyAccessException unless it
     * is set first.
     */
    lateinit var setUpJob: Job
    /**
     * Assigned only inside webConfigJob, so it must be read only after joining that job.
     */
    lateinit var webViewConfig: WebViewConfig
    var webViewConfigHandler: WebViewConfigHandler? = null
    lateinit var webConfigJob: Job

    init {
        MagicWebViewClient().also { client ->
            client.resourceListener = { _, _ -> readCookies() }
            client.pageListener = pageListener
            // Launched on the fragment's lifecycleScope, so it is cancelled with that lifecycle
            // and may still be running when init returns.
            webConfigJob = baseFragment.lifecycleScope.launch {
                AppLogger.debug("setWebViewConfiguration")
                webViewConfig = WebViewModel.getWebViewConfig(viewModel)
                webViewConfigHandler = WebViewConfigHandler(webViewConfig).also { configHandler ->
                    client.configHandler = configHandler
                }
            }
            // The client is installed right away, and its configHandler is filled in later, when
            // the job completes.
            magicWebView.webViewClient = client
        }
        val userWebViewActivityResultProvider = AppHelper(magicWebView, baseFragment)
        val resultHandler =
            PhotoResultHandler().also { handler ->
                handler.webView = magicWebView
                // Locale.ENGLISH keeps the formatted digits ASCII whatever the device locale is.
                handler.dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH)
                // Registration happens in init, so the controller has to be built while the
                // fragment can still register for activity results.
                handler.launcher = baseFragment.registerForActivityResult(d0_2(3)) { result -> handler.onResult(result) }
                }

            magicWebView.webChromeClient = MagicWebChromeClient(
                magicWebView, userWebViewActivityResultProvider,
                resultHandler
            )
        cookieHandler = WebCookieWriter(magicWebView)
        delegatedAuth = MagicComponentHost(baseFragment, viewModel, magicWebView, cookieHandler)
        // getNavigator throws if no WebpageNavigator was added to the navigation controller's
        // provider.
        navigator = baseFragment.findNavController().navigatorProvider.getNavigator(WebpageNavigator::class.java)
    }


    suspend fun loadUrl(url: String) {
        AppLogger.debug("loadUrl $url - is set up completed ${setUpJob.isCompleted}")
        // No page loads until the external setup job has finished.
        setUpJob.join()
        // The page's web history goes to the web-page navigator (kind 17 attaches it, else loads url).
        @Suppress("UNCHECKED_CAST")
        refreshCookie(app.callbacks.SwitchCallback(17, this, url) as (Boolean) -> Unit)
    }

    suspend fun refreshCookie(callback: ((Boolean) -> Unit)) {
        // The token and the ping URL are read on the IO dispatcher; cookies are written for the
        // ping URL, not for the url given to loadUrl.
        val tokenData = withContext(Dispatchers.IO) { viewModel.accessTokenData }
        val url = withContext(Dispatchers.IO) { viewModel.pingUrl }
        // The config cookie is null while webConfigJob is still running.
        currentUrl = cookieHandler.setCookies(url, tokenData, webViewConfigHandler?.getWebConfigCookie(), callback)
    }

    fun readCookies() {
        // The result is only used to decide whether to log.
        var updated = true
        val url = currentUrl
        val saver = { accessTokenData: AccessTokenData? -> viewModel.updateToken(accessTokenData) }
        val cookieWriter = cookieHandler
        if (url != null) {
            // For example, "CT-TOKEN=x; other=y" yields two entries; a null cookie string leaves
            // the map empty.
            val cookies = cookieWriter.cookieManager.getCookie(url)?.split("; ")
            // Only the access token cookies are kept, each with its whole "name=value" text
            val tokenCookies = LinkedHashMap<String, String>()
            if (cookies != null) {
                for (cookie in cookies) {
                    // limit = 2 keeps any '=' inside the value, so "CT-TOKEN=a=b" gives
                    // ["CT-TOKEN", "a=b"]; entries with no '=' are skipped.
                    val parts = cookie.split('=', limit = 2)
                    if (parts.size != 2) {
                        continue
                    }
                    when (parts[0]) {
                        "CT-TOKEN", "CT-SESSION-TOKEN", "CT-REFRESH-TOKEN" -> tokenCookies[parts[0]] = cookie
                    }
                }
            }
            if (tokenCookies.isNotEmpty()) {
                val parser = cookieWriter.tokenParser
                // When both the session and refresh cookies exist, their tokens are merged into
                // the CT-TOKEN token before saving.
                if (tokenCookies.containsKey("CT-REFRESH-TOKEN") && tokenCookies.containsKey("CT-SESSION-TOKEN")) {
                    val sessionToken = tokenCookies["CT-SESSION-TOKEN"]?.let { TokenCookieParser.cookieValue(it) }
                        ?.let { parser.sessionTokenAdapter.fromJson(it) }
                    val refreshToken = tokenCookies["CT-REFRESH-TOKEN"]?.let { TokenCookieParser.cookieValue(it) }
                        ?.let { parser.refreshTokenAdapter.fromJson(it) }
                    val cognito = tokenCookies["CT-TOKEN"]?.let { TokenCookieParser.cookieValue(it) }
                        ?.let { parser.cognitoTokenAdapter.fromJson(it) }
                    // If CT-TOKEN is missing or fails to parse, updatedCognito is null and null is
                    // passed to saveToken.
                    val updatedCognito = cognito?.copy(
                        sessionToken = sessionToken?.token,
                        refreshToken = refreshToken?.token
                    )
                    updated = parser.saveToken(updatedCognito, saver)
                } else {
                    // Without the session and refresh pair, only CT-TOKEN is considered; if it is
                    // absent, nothing is saved.
                    val tokenJson = tokenCookies["CT-TOKEN"]?.let { TokenCookieParser.cookieValue(it) }
                    updated = if (tokenJson == null) {
                        false
                    } else {
                        // A token carrying a refresh token is read as a legacy token
                        val json = JSONObject(tokenJson)
                        if (json.has("refresh_token") && !json.isNull("refresh_token")) {
                            parser.saveToken(parser.legacyTokenAdapter.fromJson(tokenJson), saver)
                        } else {
                            parser.saveToken(parser.cognitoTokenAdapter.fromJson(tokenJson), saver)
                        }
                    }
                }
                if (updated) {
                    AppLogger.debug("readCookies token updated ${tokenCookies.keys}")
                }
            }
        }
    }

    fun addWebMessageListener(
        allowedDomains: Set<String>,
        jsName: String,
        listener: WebViewCompat.WebMessageListener
    ): Boolean =
        if (isFeatureEnabled("WEB_MESSAGE_LISTENER")) {
            // A name already registered is not added again, yet the call still returns true.
            if (!messageListenerNames.contains(jsName)) {
                messageListenerNames.add(jsName)
                WebViewCompat.addWebMessageListener(magicWebView, jsName, allowedDomains, listener)
            }
            // true means the feature is supported, not that this call registered a listener.
            true
        }else{
            AppLogger.debug("Webview feature WEB_MESSAGE_LISTENER not supported")
            false
        }
}
