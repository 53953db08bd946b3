/*
 * Holds the cookie name and script template that WebViewConfigHandler uses.
 */
@file:JvmName("WebViewConfigHandlerKt")

package com.elvalin.magic.web.configuration

internal const val WEBVIEW_CONFIG_COOKIE = "CT-WEBVIEW-CONFIGURATION"
internal const val JS_SCRIPT = "window.webViewConfiguration='%s';"
