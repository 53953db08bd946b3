package com.elvalin.magic.vto.presentation

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat
import com.elvalin.magic.R
import messages.showMessage
import kotlinx.serialization.json.Json
import logging.AppLogger
import webclient.BaseWebViewClient as ButtonText
import makeup.MakeUpBagViewModel
import makeup.BagEventHandler
import bridge.BridgeMessage
import app.webview3.WebViewController
import webprogress.WebProgressHandler
import app.webview.ActivityWebFragment
import app.plugins.PluginBlocks

class VRMakeUpStudioFragment : ActivityWebFragment() {
    /**
     * Scoped to the host activity, so the same instance outlives this fragment's view.
     */
    val viewModel by activityViewModels<MakeUpBagViewModel>()
    /**
     * Set in onViewCreated before loadUrl; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var link: String
    // Block 23 sets the event module (an unknown kind decodes to the default event) and ignoreUnknownKeys.
    val json = Json { PluginBlocks(23)(this) }

    override fun createProgressHandler(): ButtonText {
        return WebProgressHandler(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.container.setExpanded(false)

        // The warning only informs the user; registration and loading go ahead even with no
        // network.
        if (!connectivityMonitor.hasNetworkConnection()) {
            val defaultMessage = getString(R.string.error_alert_default_message)
            view.showMessage(message = defaultMessage)
        }

        link = getString(R.string.virtual_studio_link)

        // The safe cast gives null when there is no presenter or its controller is not a
        // WebViewController, so no listener is added and result is null.
        val result = (presenter?.webViewController as WebViewController?)?.addWebMessageListener(
            allowedDomains = setOf("file://"),
            jsName = "appEventHandler",
            listener = object : WebViewCompat.WebMessageListener {
                override fun onPostMessage(
                    view: WebView,
                    message: WebMessageCompat,
                    sourceOrigin: Uri,
                    isMainFrame: Boolean,
                    replyProxy: JavaScriptReplyProxy,
                ) {
                    // A null payload becomes empty text, which falls through to the else branch.
                    val messageLink = message.data ?: ""
                    // Only an exact match on the whole string shows the snackbar; no message gets a
                    // reply.
                    when (messageLink) {
                        "snackBar:Link copied to clipboard" -> {
                            Toast.makeText(context, "Link copied to clipboard", Toast.LENGTH_LONG)
                                .show()
                        }
                        // Any other message is an event of the page (add to bag, add all to bag)
                        // as JSON text; BagEventHandler decodes it and ignores other events.
                        else -> BagEventHandler(this@VRMakeUpStudioFragment, BridgeMessage(message.data)).run()
                    }
                }
            }
        )

        AppLogger.log("setEventListener: $result")
        // The page loads after the listener is registered, so its first messages can reach the
        // listener.
        loadUrl(null, link)
    }

    override val screenName: String get() = "virtual-makeup-studio"

    override val screenCategory: String get() = "home"

}
