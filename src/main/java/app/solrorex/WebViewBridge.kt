/*
 * Exposes methods that JavaScript in a WebView can call. Each call logs its argument, and all but
 * tokenRequestFailed launch a coroutine in the host fragment's lifecycleScope. That scope moves
 * the work off the WebView's calling thread and cancels it when the fragment's lifecycle ends.
 */
package app.solrorex

import android.webkit.JavascriptInterface
import logging.AppLogger
import app.di.BaseScreenFragment
import host.MagicComponentHost
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Casting listener.analyticsOrFilesDir to BaseScreenFragment throws if the host supplies anything
 * else.
 */
class WebViewBridge(val listener: MagicComponentHost) {
    @JavascriptInterface
    fun inlineAccountCreationRequest(createRequestString: String?) {
        AppLogger.log("inlineAccountCreationRequest $createRequestString")
        (listener.analyticsOrFilesDir as BaseScreenFragment).lifecycleScope.launch(
            block = { OpenAccountSheetLambda(listener, createRequestString)() }
        )
    }

    @JavascriptInterface
    fun inlineLoginRequest(loginRequestString: String?) {
        AppLogger.log("inlineLoginRequest $loginRequestString")
        (listener.analyticsOrFilesDir as BaseScreenFragment).lifecycleScope.launch(
            block = { ParseRedirectLambda(listener, loginRequestString)() }
        )
    }

    @JavascriptInterface
    fun tokenRequest(tokenString: Any?) {
        AppLogger.log("tokenRequest $tokenString")
        (listener.analyticsOrFilesDir as BaseScreenFragment).lifecycleScope.launch(
            block = { InitWebStateLambda(listener)() }
        )
    }

    @JavascriptInterface
    fun tokenRequestFailed(tokenString: Any?) {
        // Only logs: unlike the other methods, it starts no coroutine.
        AppLogger.log("tokenRequestFailed $tokenString")
    }
}
