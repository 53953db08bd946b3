package app.style

import android.webkit.WebChromeClient
import android.webkit.WebViewClient

/** The chrome client of the HTML content view (app.dispatch5.WebViewCreator): the platform's defaults. */
open class ChromeClient : WebChromeClient()

/** The page client of the HTML content view (app.dispatch5.WebViewCreator): the platform's defaults. */
open class ViewClient : WebViewClient()
