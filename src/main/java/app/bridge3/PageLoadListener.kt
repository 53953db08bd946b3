package app.bridge3

import app.webview2.PageListener

/** The delegating web view client's name for the page listener. */
typealias PageLoadListener = PageListener
