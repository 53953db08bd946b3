/*
 * Opens a content link from its navigation arguments in a web view, with a title-aware history
 * client as its progress handler. createView sets screen tracking from the arguments before the
 * base class builds the view. onViewCreated loads the link once the view exists and puts a fixed
 * base address in front of any link that does not start with "https". The screen name comes from
 * the title, or from the link when the title is empty.
 */
package com.elvalin.magic.home.presentation.view.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.webview.ActivityWebFragment as BaseWebFragment
import app.content.web.ContentWebFragmentArgs
import app.content.web.ContentWebTitleClient
import app.flow.sanitizeScreenName
import webclient.BaseWebViewClient as WebClient
import app.webview2.HistoryWebViewClient

class ContentWebFragment : BaseWebFragment() {
    private val args by navArgs<ContentWebFragmentArgs>()

    override fun createView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        trackScreenView = webArgs.handleSystemUi
        return super.createView(inflater, container, savedInstanceState)
    }

    override fun createProgressHandler(): WebClient {
        return HistoryWebViewClient(ContentWebTitleClient(this), null)
    }

    val webArgs: ContentWebFragmentArgs
        get() = args

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadUrl(
            null,
            url = if (webArgs.link.startsWith("https")) {
                webArgs.link
            } else {
                "https://www.shop.example/".plus(webArgs.link)
            }
        )
    }


    override val screenName: String?
        get() {
            // An empty title falls back to the link, and a trailing backslash followed by a slash
            // is removed from whichever is used before sanitizing.
            val screenName = webArgs.title.takeIf { it.isNotEmpty() }
                ?.let { it.removeSuffix("\\/") }
                ?: webArgs.link.let { it.removeSuffix("\\/") }
            return sanitizeScreenName(screenName, "")
        }

    override val screenCategory: String?
        get() = "content"
}
