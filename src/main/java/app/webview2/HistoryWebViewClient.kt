/*
 * Turns main frame WebView navigations into app navigation destinations by tracking the
 * back/forward history. handleNavigation flags main frame requests once history exists and
 * remembers their URI. onPageStarted then compares the new history with the list saved at the
 * previous start to find their shared prefix. When a flagged navigation added entries, it opens
 * one web page destination per new entry. onBackRequested sets backRequested before going back, so
 * the page start that follows opens nothing. With a MultiDelegate, back also clears history and
 * reloads the basket page, and the page listener hears about every start and finish.
 */
package app.webview2

import android.net.Uri
import android.os.Bundle
import android.webkit.WebBackForwardList
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.account.WebUrlHandler as FragmentCallback
import app.webpage.NavigationUpdateSteps
import app.webpage.WebViewHelper
import callbacks.WebViewCallback
import com.elvalin.magic.shop.presentation.view.BasketWebFragment
import com.elvalin.magic.view.web.MagicWebview
import logging.AppLogger
import settings.MultiDelegate
import app.work.NavControllers
import webclient.BaseWebViewClient

/**
 * Notifies the page listener when pages start and finish loading, opens a web page
 * destination for each new main frame history entry and handles back presses.
 */
class HistoryWebViewClient(
    val pageListener: PageListener,
    val multiDelegate: MultiDelegate?
) : BaseWebViewClient() {
    // Set when a main frame navigation is requested while the history is not empty
    var mainFrameNavigating = false
    /**
     * Set only when onBackRequested actually calls goBack, and cleared by the next onPageStarted
     * that processes history.
     */
    var backRequested = false
    /**
     * History snapshot taken at the last processed page start, used as the old list in the next
     * comparison.
     */
    var previousList: WebBackForwardList? = null

    /**
     * URL of the last flagged main frame request. It is passed as "url" to every destination
     * opened, even when several entries are added.
     */
    var lastUri: Uri = Uri.EMPTY

    override fun handleNavigation(webView: WebView, request: WebResourceRequest): Boolean {
        val backForwardList = webView.copyBackForwardList()
        // A currentIndex of -1 means an empty history, so the first load is never flagged.
        mainFrameNavigating = request.isForMainFrame && backForwardList.currentIndex >= 0
        AppLogger.logger.log(
            "handleNavigation " + request.getUrl() + " " + mainFrameNavigating
                    + " (Frame main " + request.isForMainFrame + ", is Redirect " + request.isRedirect + ")"
        )
        if (mainFrameNavigating) {
            AppLogger.logger.log("handleNavigation - " + request.getUrl())
            lastUri = request.getUrl()
        }
        // Never blocks loading; it only records state for onPageStarted.
        return false
    }

    override fun onBackRequested(webView: WebView) {
        val backForwardList = webView.copyBackForwardList()
        val oldUrl = backForwardList.currentItem?.url
        AppLogger.logger.log("onBackRequested from $oldUrl")
        var pageFinalised = false
        if (multiDelegate != null) {
            val url = backForwardList.currentItem?.url
            AppLogger.logger.log("handleBackPress: $url")
            if (url != null) {
                val path = Uri.parse(url).path
                // A null path leaves pageFinalised false. A path containing
                // "checkout/order-confirmation" in any case makes it true, which skips goBack
                // below.
                val isOrderConfirmation = path?.contains("checkout/order-confirmation", ignoreCase = true)
                if (isOrderConfirmation != null) {
                    pageFinalised = isOrderConfirmation
                }
            }
            // With a MultiDelegate, history is cleared and the basket page reloaded. The page
            // comes from launchLinkAction on basketPath when webUrl is blank, or else straight
            // from webUrl. The delegate must be a BasketWebFragment.
            webView.clearHistory()
            val callback = WebViewCallback(17, webView)
            val basketFragment = multiDelegate.delegate as BasketWebFragment
            if (basketFragment.webUrl.isBlank()) {
                val fragmentCallback = FragmentCallback(basketFragment, callback, 1)
                basketFragment.launchLinkAction(basketFragment.basketPath, fragmentCallback)
            } else {
                callback.invoke(basketFragment.webUrl)
            }
        }
        if (!pageFinalised && webView.canGoBack()) {
            backRequested = true
            webView.goBack()
        }
    }

    override fun onPageFinished(webView: WebView) {
        pageListener.onPageLoaded(webView)
    }

    override fun onPageStarted(webView: WebView) {
        AppLogger.logger.log("onPageLoading")
        // A destroyed MagicWebview skips all history work, but the listener is still told about
        // the start at the end.
        if (webView is MagicWebview && webView.destroyed) {
            AppLogger.logger.log("navigateOnPageLoad: webview has been destroyed")
        } else {
            val backForwardList = webView.copyBackForwardList()
            val previousSteps = previousList
            var backSteps = backForwardList.currentIndex
            AppLogger.logger.log("compare: parse old list")
            WebViewHelper.logHistory(previousSteps)
            AppLogger.logger.log("compare: parse new list")
            WebViewHelper.logHistory(backForwardList)
            var common: Int
            var prevBackStackIndex: Int
            // Comparison runs only when the new current index is above 0. Otherwise common,
            // prevBackStackIndex and backSteps are all 0, so nothing is opened.
            if (backSteps > 0) {
                if (previousSteps != null) {
                    prevBackStackIndex = previousSteps.currentIndex
                    // lastIndex is the smaller of the old and new current index, and the walk
                    // stops there.
                    val lastIndex = if (prevBackStackIndex > backSteps) backSteps else prevBackStackIndex
                    if (lastIndex >= 0) {
                        // Last index at which the old and new history still hold the same entries
                        common = 0
                        var lastMatch = 0
                        // Walks from index 0, comparing url and originalUrl without case. A full
                        // match up to lastIndex leaves common at lastIndex, and a mismatch sets it
                        // to the last matched index, or 0 if index 0 fails. Take old A,B,C at
                        // index 2 and new A,B,D at index 2. Indexes 0 and 1 match and index 2 does
                        // not, so common is 1.
                        while (true) {
                            val oldItem = previousSteps.getItemAtIndex(common)
                            val newItem = backForwardList.getItemAtIndex(common)
                            if (oldItem.originalUrl.equals(newItem.originalUrl, ignoreCase = true)
                                && oldItem.url.equals(newItem.url, ignoreCase = true)
                            ) {
                                if (common != lastIndex) {
                                    lastMatch = common
                                    common++
                                    continue
                                }
                                break
                            }
                            common = lastMatch
                            break
                        }
                    } else {
                        common = 0
                    }
                    if (common == -1 && prevBackStackIndex > 0) {
                        AppLogger.logger.log(
                            "findItemsChanges: common index not change everything from MIN_WEB_INDEX $prevBackStackIndex"
                        )
                    } else {
                        // Counts old entries past the shared prefix. In the example above, 2 - 1 =
                        // 1.
                        prevBackStackIndex -= common
                        AppLogger.logger.log("findItemsChanges: $prevBackStackIndex")
                    }
                } else {
                    common = 0
                    prevBackStackIndex = 0
                }
                if (common == -1 && backSteps > 0) {
                    AppLogger.logger.log(
                        "findItemsChanges: common index not change everything from MIN_WEB_INDEX $backSteps"
                    )
                } else {
                    // Counts new entries past the shared prefix. For old A,B at index 1 and new
                    // A,B,C at index 2, common is 1 and backSteps is 2 - 1 = 1.
                    backSteps -= common
                    AppLogger.logger.log("findItemsChanges: $backSteps")
                }
            } else {
                AppLogger.logger.log("compare: ignore comparing $backSteps < 0 (MIN_WEB_INDEX)")
                backSteps = 0
                prevBackStackIndex = 0
                common = 0
            }
            val steps = NavigationUpdateSteps(common, prevBackStackIndex, backSteps)
            AppLogger.logger.log("navigateOnPageLoad: notify navigation if history index progress $steps")
            // Saved before the navigation decision, so a back-triggered start also becomes the
            // baseline for the next comparison.
            previousList = backForwardList
            // A start caused by goBack with no new main frame request opens nothing and only
            // clears the flag.
            if (backRequested && !mainFrameNavigating) {
                AppLogger.logger.log("navigateOnPageLoad: back requested no navigation required")
                backRequested = false
            } else {
                AppLogger.logger.log("navigateOnPageLoad: to web $mainFrameNavigating has back been processed ${!backRequested}")
                if (mainFrameNavigating) {
                    mainFrameNavigating = false
                    backRequested = false
                    AppLogger.logger.log("navigateToWebPage: $steps")
                    // Destinations open only when the new list extends further past the shared
                    // prefix than the old one did.
                    if (backSteps > prevBackStackIndex) {
                        val currentIndex = backForwardList.currentIndex
                        // Open a web page destination for every new history entry
                        for (index in IntRange(currentIndex - (backSteps - prevBackStackIndex - 1), currentIndex)) {
                            val item = backForwardList.getItemAtIndex(index)
                            AppLogger.logger.log("navigateToWebPage: navigate to " + item.url)
                            val navController = NavControllers.fromView(webView)
                            val bundle = Bundle()
                            // The title comes from each history item, or an empty string when it
                            // is null. The url is always lastUri, not item.url.
                            bundle.putString("title", item.title ?: "")
                            bundle.putString("url", lastUri.toString())
                            navController.navigate(2131363159, bundle, null)
                        }
                    }
                }
            }
        }
        // Called on every start, including for a destroyed MagicWebview.
        pageListener.onPageLoading(webView)
    }
}
