/*
 * A WebView that enables JavaScript, DOM storage and media playback without a user gesture, tags
 * its user agent, and reports which WebView provider package is in use. Each loadUrl passes the
 * URL through interceptors in the order they were added. destroy sets a flag that makes saveState
 * return null afterwards.
 */
package com.elvalin.magic.view.web

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.webkit.WebBackForwardList
import android.webkit.WebView
import app.webview.NestedScrollWebView
import bj.c_2
import com.elvalin.magic.R
import java.lang.reflect.InvocationTargetException
import t4.h_2

class MagicWebview : NestedScrollWebView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        settings.apply {
            this.javaScriptEnabled = true
            mediaPlaybackRequiresUserGesture = false
            val brand = context.getString(R.string.android_app)
            // Appends to the existing default user agent rather than replacing it, so the
            // provider's own string stays at the front.
            userAgentString = "$userAgentString CTWebViewApp $brand/1.47.0"
        }

        overScrollMode = View.OVER_SCROLL_NEVER

        settings.domStorageEnabled = true

        // Resolve the current WebView provider package, falling back to reflection on older releases
        var currentWebViewPackage: PackageInfo? = null
        // getCurrentWebViewPackage exists only from API 26. Below that, h_2.a is tried, and any of
        // the four reflection exceptions leaves the result null for the next fallback.
        if (Build.VERSION.SDK_INT >= 26) {
            currentWebViewPackage = WebView.getCurrentWebViewPackage()
        } else {
            try {
                currentWebViewPackage = h_2.a()
            } catch (e: ClassNotFoundException) {
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            } catch (e: NoSuchMethodException) {
            }
        }
        if (currentWebViewPackage == null) {
            // The method is static, so it is invoked with a null receiver. Any reflection failure,
            // or a package name the package manager cannot find, leaves currentWebViewPackage
            // null.
            val packageName = try {
                Class.forName("android.webkit.WebViewUpdateService")
                    .getMethod("getCurrentWebViewPackageName").invoke(null) as String?
            } catch (e: ClassNotFoundException) {
                null
            } catch (e: IllegalAccessException) {
                null
            } catch (e: InvocationTargetException) {
                null
            } catch (e: NoSuchMethodException) {
                null
            }
            if (packageName != null) {
                currentWebViewPackage = try {
                    context.packageManager.getPackageInfo(packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
            }
        }
        // When no package was found, both template values print as the text null.
        c_2.a.b("initialiseWebView ${currentWebViewPackage?.packageName} - ${currentWebViewPackage?.versionName}")

        // A static switch, so it applies to every WebView in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false)
    }

    val interceptors = ArrayList<(String) -> String>()
    var destroyed = false

    override fun destroy() {
        destroyed = true
        super.destroy()
    }

    override fun loadUrl(url: String) {
        var replacementUrl: String = url
        // Each interceptor gets the previous one's output, so with A added before B the loaded URL
        // is B(A(url)); with none, it is url unchanged. The message below records the original
        // url, not the replacement.
        interceptors.forEach {
            replacementUrl = it(replacementUrl)
        }
        c_2.a.b("loadUrl $url")
        super.loadUrl(replacementUrl)
    }

    override fun saveState(outState: Bundle): WebBackForwardList? {
        // Skips the superclass call once destroy has run and returns null instead.
        return if (!destroyed) {
            super.saveState(outState)
        } else {
            null
        }
    }
}
