/*
 * Exposes methods that page JavaScript calls through the WebView bridge. Each method casts the
 * listener's view model or fragment, then tracks an event through the optional Braze tracker,
 * launches a coroutine, or does both. These methods run on the WebView's bridge thread, while the
 * coroutines they launch run in the fragment's lifecycle scope or the view model's scope.
 */
package app.solrorex

import webview.RequestInAppReviewAction
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.di.BaseScreenFragment
import app.shop3.SessionViewModel
import app.shop3.TrackPurchaseJob
import bridge.WebBridgeListener
import kotlinx.coroutines.launch
import logging.AppLogger

class WebJsBridge(private val listener: WebBridgeListener) {

    @JavascriptInterface
    fun onPageView(json: Any?) {
        val vm = listener.viewModel as SessionViewModel
        // The JSON argument is ignored, and nothing is tracked when brazeTracker is null.
        vm.analyticsProvider.brazeTracker?.trackEvent(null, "page_view")
    }

    @JavascriptInterface
    fun onBagChange(json: Any?) {
        val fragment = listener.fragment as BaseScreenFragment
        // Runs BagObserverSetup in the fragment's lifecycle scope, so the work is cancelled when
        // the fragment is destroyed.
        fragment.lifecycleScope.launch { BagObserverSetup(listener, null).invokeSuspend(Unit) }
    }

    @JavascriptInterface
    fun onWishlistChange(json: Any?) {
        val fragment = listener.fragment as BaseScreenFragment
        fragment.lifecycleScope.launch { WishlistObserverSetup(listener, null).invokeSuspend(Unit) }
    }

    @JavascriptInterface
    fun onOrderComplete(json: String?) {
        val vm = listener.viewModel as SessionViewModel
        AppLogger.debug("onOrderComplete: $json")
        // The purchase is tracked only when JSON is present, but the review request below is
        // launched either way.
        if (json != null) vm.viewModelScope.launch { TrackPurchaseJob(json, vm)() }
        vm.viewModelScope.launch { RequestInAppReviewAction(vm, true)() }
    }

    @JavascriptInterface
    fun onSkinAnalysisComplete(json: Any?) {
        val vm = listener.viewModel as SessionViewModel
        // The same review request also follows onOrderComplete and onComplexionFinderComplete, and
        // the JSON argument is ignored.
        vm.viewModelScope.launch { RequestInAppReviewAction(vm, true)() }
    }

    @JavascriptInterface
    fun onComplexionFinderComplete(json: Any?) {
        val vm = listener.viewModel as SessionViewModel
        vm.viewModelScope.launch { RequestInAppReviewAction(vm, true)() }
    }

    @JavascriptInterface
    fun onProductDetailsView(json: String?) {
        val vm = listener.viewModel as SessionViewModel
        // Example: {"item_id":"A1"} gives "A1"; a missing item_id or bad JSON is logged, gives
        // null and tracks nothing.
        val sku = if (json != null) try {
            ProductItem.serializerLazy.value.decodeFromString(ProductItem.serializer(), json).sku
        } catch (e: Exception) {
            AppLogger.error("fromEvent exception found with $json", e); null
        } else null
        if (sku != null) vm.analyticsProvider.brazeTracker?.trackEvent(sku, "fe_view category")
    }

    @JavascriptInterface
    fun onCartAdd(json: String?) {
        val vm = listener.viewModel as SessionViewModel
        // parseSku reads an "items" array and takes the first item's sku, so an empty array
        // produces no event.
        if (json != null) WebEventParser.parseSku(json)
            ?.let { vm.analyticsProvider.brazeTracker?.trackEvent(it, "fe_add_to_cart") }
    }

    @JavascriptInterface
    fun onCartUpdate(json: String?) {
        val vm = listener.viewModel as SessionViewModel
        if (json != null) WebEventParser.parseSku(json)
            ?.let { vm.analyticsProvider.brazeTracker?.trackEvent(it, "fe_update_cart") }
    }
}
