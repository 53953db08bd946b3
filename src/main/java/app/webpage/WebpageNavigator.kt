/*
 * Navigator registered as "webpage" whose destinations are NavigationUpdateError instances,
 * keeping web history bundles in savedStates keyed by currentEntryKey. popBackStack with
 * savePrevious captures the MagicWebview's state into that map. onSaveState and onRestoreState
 * carry the current key's bundle across saved instance state, and attach hands a stored or
 * caller-supplied bundle back to the web view. attach must run first, since webView and
 * webViewCallback start null.
 */
package app.webpage

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import app.webview3.WebViewController
import bj.c_2
import com.elvalin.magic.view.web.MagicWebview
import webclient.BaseWebViewClient as ButtonText
import R3.f_2

@Navigator.Name("webpage")
class WebpageNavigator : Navigator<NavigationUpdateError>() {
    private var webView: MagicWebview? = null
    private var webViewCallback: ButtonText? = null
    private var toolbar: f_2? = null
    /**
     * Web history bundles keyed by currentEntryKey; a key can map to null when onRestoreState
     * found no bundle under it.
     */
    private val savedStates: MutableMap<String, Bundle?> = mutableMapOf()

    override fun createDestination(): NavigationUpdateError {
        return NavigationUpdateError(this)
    }

    override fun navigate(
        destination: NavigationUpdateError,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?,
    ): NavDestination {
        c_2.a.b("navigate $destination")
        // Only the label changes; the same destination is returned, so the controller adds it as
        // usual.
        if (args !== null) {
            args.getString("title")?.let { destination.label = it }
        }
        return destination
    }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?,
    ) {
        // When restoring and a bundle is stored for the current key, entries are pushed straight
        // onto the state, skipping super.navigate.
        if (navOptions !== null && navOptions.shouldRestoreState()) {
            val key = currentEntryKey()
            val savedState = key?.let { savedStates[it] }
            c_2.a.b("navigate: restoreState for ${key} - ${savedState?.size()}")
            if (savedState !== null) {
                entries.forEach {
                    state.push(it)
                }
                return
            }
        }
        super.navigate(entries, navOptions, navigatorExtras)
        c_2.a.b("navigate: ${isNavigatorActive()}")
    }

    override fun onAttach(state: NavigatorState) {
        super.onAttach(state)
        c_2.a.b("onAttach: ${isNavigatorActive()}")
    }

    override fun onRestoreState(savedState: Bundle) {
        val key = currentEntryKey()
        c_2.a.b("onRestoreState $key")
        key?.let {
            savedStates[it] = savedState.getBundle(it)
        }
    }

    override fun onSaveState(): Bundle? {
        val key = currentEntryKey()

        return key?.let { key ->
            c_2.a.b("onSaveState for $key")
            Bundle(0).apply {
                putBundle(key, savedStates[key])
            }
        }
    }

    override fun popBackStack(
        popUpTo: NavBackStackEntry,
        savePrevious: Boolean,
    ) {
        var saved = false

        // The web view's state goes into a fresh bundle stored under the current key before
        // popping; with no key or no web view, nothing is saved and the default pop runs instead.
        if (savePrevious) {
            val webView = webView
            val key = currentEntryKey()
            val savedState = if (key !== null && webView !== null) {
                Bundle(0).also {
                    webView.saveState(it)
                    savedStates[key] = it
                }
            } else null
            c_2.a.b("popBackStack: save state for $key ${savedState?.size()}")

            if (savedState !== null) {
                state.pop(popUpTo, true)
                saved = true
            }
        }

        if (!saved) {
            super.popBackStack(popUpTo, savePrevious)
            c_2.a.b("popBackStack: ${isNavigatorActive()}")
        }
    }

    /**
     * Back presses go to the page listener and are always reported as handled, even when no web
     * view is attached.
     */
    override fun popBackStack(): Boolean {
        webView?.let {
            webViewCallback?.handleBack(it)
        }
        return true
    }

    fun attach(webViewController: WebViewController, state: Bundle?): Boolean {
        var attached = false
        c_2.a.b("attach:")
        webView = webViewController.magicWebView
        webViewCallback = webViewController.pageListener

        val key = currentEntryKey() ?: ""
        c_2.a.b("attach: look for web history state of $key - ${savedStates[key]?.size()}")
        // A bundle stored for the current key wins over the caller's state, and it is removed
        // after use so it is restored only once.
        val webState = savedStates[key] ?: state
        if (webState !== null) {
            val instance = webView?.restoreState(webState)
            savedStates.remove(key)
            // True only when restoreState returned non-null; with no web view or no bundle, false
            // is returned.
            attached = instance !== null
        }

        return attached
    }

    internal fun attachToolbar(nav: f_2) {
        toolbar = nav
    }

    /**
     * Besides answering, it pushes the flag to the toolbar's controller, so every call has that
     * side effect.
     */
    fun isNavigatorActive(): Boolean {
        val queue = state.backStack.value
        val backstackSize = queue.size
        val isNavigating = queue.firstOrNull()?.destination is NavigationUpdateError
        c_2.a.b("isNavigatorActive backstack state: count $backstackSize is navigating web page $isNavigating")
        toolbar?.let {
            val controller = it.a
            controller.v = isNavigating
            controller.D()
        }
        return isNavigating
    }

    // Key under which the web history of the top back stack entry is kept.
    private fun currentEntryKey(): String? {
        var key: String? = null
        if (isAttached) {
            val entry = state.backStack.value.lastOrNull()
            if (entry !== null) {
                // The key is the route of the top entry's parent graph, so entries sharing a
                // parent share one bundle; null when detached, the back stack is empty, or the
                // parent has no route.
                key = entry.destination.parent?.route
            }
        }
        return key
    }
}
