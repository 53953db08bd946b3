/*
 * Sends WebView navigation and page-load events to one of three targets, chosen by which
 * constructor was used. Each constructor sets one target field and leaves the other two null, so
 * every method's if/else-if chain reaches only that target. With the navigation delegate, main
 * frame requests outside the loyalty programme and landing URLs are taken out of the WebView.
 * Account register and login paths open a native account bottom sheet, and other URLs open an
 * in-app web view destination. The delegate's openMode records which choice was made. With the VR
 * make-up studio, main frame loads of any URL other than its link are refused, and page start and
 * finish show and hide its progress indicator.
 */
package app.webview2

import android.os.Bundle
import android.view.View
import android.webkit.WebBackForwardList
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.account.ActionToWebview
import app.account.LoyaltyFragment.OpenMode
import app.account.LoyaltyNavigationDelegate
import app.di.AccountBottomSheetFragment
import app.navigation2.NavigationHelper
import app.webpage.WebViewHelper
import account.navigation.Destination
import com.elvalin.magic.baseApplication.BottomSheetInitData
import com.elvalin.magic.view.me.AccountDestination
import com.elvalin.magic.vto.presentation.VRMakeUpStudioFragment
import logging.AppLogger
import app.bridge3.PageLoadListener
import app.work.NavControllers
import webclient.BaseWebViewClient

/**
 * Web view client that forwards navigation and page events to a navigation delegate,
 * a page listener or the VR make-up studio.
 */
class DelegatingWebViewClient : BaseWebViewClient {
    /**
     * The methods check these fields in the order navigationDelegate, pageListener,
     * vrMakeUpStudioFragment and act on the first one that is not null.
     */
    val navigationDelegate: NavigationDelegate?
    val pageListener: PageLoadListener?
    val vrMakeUpStudioFragment: VRMakeUpStudioFragment?

    constructor(navigationDelegate: NavigationDelegate) {
        this.navigationDelegate = navigationDelegate
        pageListener = null
        vrMakeUpStudioFragment = null
    }

    constructor(pageListener: PageLoadListener) {
        navigationDelegate = null
        this.pageListener = pageListener
        vrMakeUpStudioFragment = null
    }

    constructor(vrMakeUpStudioFragment: VRMakeUpStudioFragment) {
        navigationDelegate = null
        pageListener = null
        this.vrMakeUpStudioFragment = vrMakeUpStudioFragment
    }

    /**
     * With the navigation delegate, the result is true only when openMode ends as WEB or NATIVE,
     * that is, when the URL was handed to a web view destination or a native sheet. INTERNAL and
     * ignored URLs give false.
     */
    override fun handleNavigation(webView: WebView, request: WebResourceRequest): Boolean {
        var shouldStop = false
        if (navigationDelegate != null) {
            val backForwardList: WebBackForwardList = webView.copyBackForwardList()
            // An empty history counts as not main frame, so the first page loaded into the WebView
            // (size 0) is never intercepted.
            val isMainFrame = request.isForMainFrame && backForwardList.size > 0
            AppLogger.logger.log(
                "handleNavigation " + request.getUrl() + " " + isMainFrame +
                        " (Frame main " + request.isForMainFrame + ", backForwardList " +
                        backForwardList.size + ", is Redirect " + request.isRedirect + ") " +
                        "headers " + request.getRequestHeaders() + " "
                        + request.getMethod()
            )
            if (isMainFrame) {
                // The cast requires the delegate to be a LoyaltyNavigationDelegate, and it throws
                // for any other NavigationDelegate.
                val delegate = navigationDelegate as LoyaltyNavigationDelegate
                val url = request.url.toString()
                val fragment = delegate.fragment
                val programmeUrl = fragment.baseUrl + AccountDestination.LOYALTY_PROGRAMME.arg
                val landingUrl = fragment.baseUrl + AccountDestination.LOYALTY_LANDING.arg
                // The prefix check ignores case. A URL under baseUrl plus either loyalty arg is
                // only logged and stays in the WebView with a false result.
                if (!url.startsWith(programmeUrl, ignoreCase = true) && !url.startsWith(landingUrl, ignoreCase = true)) {
                    // openMode starts as WEB. The auth branches below may change it to NATIVE or
                    // INTERNAL, and the web destination opens only if it is still WEB.
                    delegate.openMode = OpenMode.WEB
                    val parentFragment = fragment.parentFragment
                    // Without a parent fragment nothing is shown or navigated, but openMode stays
                    // WEB, so the result is still true.
                    if (parentFragment != null) {
                        if (WebViewHelper.isAuthRequest(url)) {
                            AppLogger.logger.log("handleNavigation check auth request $url")
                            val pathSegments = request.url.pathSegments
                            // For a path such as "/en/account/login", the segments are ["en",
                            // "account", "login"]. More than two segments are needed so that index
                            // 2 exists, and segment 1 must be "account".
                            if (pathSegments.size > 2) {
                                if (pathSegments[1].equals("account", ignoreCase = true)) {
                                    val action = pathSegments[2]
                                    if (action.equals("register", ignoreCase = true)) {
                                        // Register always opens the create-account sheet, whatever
                                        // the login state.
                                        delegate.openMode = OpenMode.NATIVE
                                        val data = BottomSheetInitData(Destination.CREATE_ACCOUNT, "you")
                                        val bottomSheet = AccountBottomSheetFragment()
                                        val bundle = Bundle()
                                        bundle.putParcelable("data", data)
                                        bottomSheet.arguments = bundle
                                        bottomSheet.listener = null
                                        // The sheet is shown through the parent fragment's
                                        // parentFragmentManager with no tag and no listener.
                                        bottomSheet.show(parentFragment.parentFragmentManager, null)
                                    } else if (action.equals("login", ignoreCase = true)) {
                                        // When the user is already logged in, openMode becomes
                                        // INTERNAL. That is neither WEB nor NATIVE, so the WebView
                                        // keeps the login URL.
                                        if (!fragment.isLoggedIn) {
                                            delegate.openMode = OpenMode.NATIVE
                                            val data = BottomSheetInitData(Destination.LOGIN, "you")
                                            val bottomSheet = AccountBottomSheetFragment()
                                            val bundle = Bundle()
                                            bundle.putParcelable("data", data)
                                            bottomSheet.arguments = bundle
                                            bottomSheet.listener = null
                                            bottomSheet.show(parentFragment.parentFragmentManager, null)
                                        } else {
                                            delegate.openMode = OpenMode.INTERNAL
                                        }
                                    }
                                }
                            } else {
                                // This log belongs to the segment-count check, so auth URLs with
                                // two or fewer path segments reach it. Their openMode stays WEB.
                                AppLogger.logger.log("handleAuthNavigation: not an authentication request " + request.url)
                            }
                        }
                        if (delegate.openMode == OpenMode.WEB) {
                            delegate.openMode = OpenMode.WEB
                            val navController = NavControllers.fromFragment(parentFragment)
                            // The URL opens as a web view destination, with empty strings for the
                            // other two ActionToWebview arguments.
                            NavigationHelper.navigate(navController, ActionToWebview("", url, ""), null)
                        }
                    }
                    AppLogger.logger.log("handleNavigation for $url ${delegate.openMode}")
                    shouldStop =
                        delegate.openMode == OpenMode.WEB || delegate.openMode == OpenMode.NATIVE
                } else {
                    AppLogger.logger.log("handleNavigation ignore navigation $url")
                }
            }
            return shouldStop
        } else if (pageListener != null) {
            // The page listener never intercepts navigation.
            return false
        } else if (vrMakeUpStudioFragment != null) {
            // Sub-frame requests and main frame loads of the studio's own link pass. Any other
            // main frame URL returns true.
            if (request.isForMainFrame && request.url.toString() != vrMakeUpStudioFragment.link) {
                return true
            }
        }
        return false
    }

    override fun onPageFinished(webView: WebView) {
        if (navigationDelegate != null) {
            (navigationDelegate as LoyaltyNavigationDelegate).onPageLoaded(webView)
        } else if (pageListener != null) {
            pageListener.onPageLoaded(webView)
        } else if (vrMakeUpStudioFragment != null) {
            // The binding must still be present, because the !! throws when it is null.
            vrMakeUpStudioFragment.binding!!.progressLoading.setVisibility(View.GONE)
        }
    }

    override fun onPageStarted(webView: WebView) {
        if (navigationDelegate != null) {
            (navigationDelegate as LoyaltyNavigationDelegate).onPageLoading(webView)
        } else if (pageListener != null) {
            pageListener.onPageLoading(webView)
        } else if (vrMakeUpStudioFragment != null) {
            // Shows the progress indicator that onPageFinished hides.
            vrMakeUpStudioFragment.binding!!.progressLoading.setVisibility(View.VISIBLE)
        }
    }
}
