/*
 * Receives a base URL and a target URL and acts by mode. Mode 0 treats the target as the loyalty
 * fragment: it records the URLs and loads the page unless the web view already starts at it,
 * reusing a saved state that matches. Any other mode treats the target as the basket fragment and
 * hands the URL to a callback passed in as the argument.
 */
package app.account

import logging.AppLogger
import app.webview.WebBaseFragment
import com.elvalin.magic.shop.presentation.view.BasketWebFragment

class WebUrlHandler(
    private val target: WebBaseFragment,
    private val argument: Any,
    private val mode: Int
) :
    Function2<String, String, Unit> {

    override fun invoke(
        baseUrl: String,
        url: String,
    ) {
        when (mode) {
            0 -> {

                with(target as LoyaltyFragment) {
                    this.baseUrl = baseUrl
                    // The argument is the page path; a base "B" and a path "/p" give "B/p".
                    fullUrl = "$baseUrl${argument as String}"
                    val initialUrl = currentHistoryUrl()
                    // Loads only when the URL isn't already the first history entry; a saved
                    // state is reused if it belongs to the same full URL.
                    if (!url.equals(initialUrl, true)) {
                        // A saved state is used only if its URL matches fullUrl, ignoring case;
                        // otherwise it is null and the page loads fresh.
                        val webPageState = webPageViewModel.webPageState?.let {
                            val result = it.takeIf { state ->
                                state.url.equals(fullUrl, true)
                            }
                            val log = "loadUrl: web page state url ${it.url} vs initial $url"
                            AppLogger.debug(log)
                            result
                        }
                        // When the web view already has history, the progress client clears it
                        // after this load finishes, so back does not return to older pages.
                        webViewClient.clearHistoryPending = currentHistoryUrl() != null
                        loadUrl(webPageState?.bundle, url)
                    }
                }

            }
            else -> {
                // Here the argument must be a (String) -> Unit; it is called after basketPath
                // takes the URL.
                with(target as BasketWebFragment) {
                    basketPath = url

                    (argument as (String) -> Unit).invoke(url)
                }
            }
        }
    }
}
