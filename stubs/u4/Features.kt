// Stands in for androidx.webkit's WebViewFeatureInternal under the obfuscated package u4: d_2 is
// ConditionallySupportedFeature, c_2 ApiFeature (a its name, a() supported by the framework, b()
// supported by the WebView APK), c_2.c the set of every known feature, m_2.a the features' boundary
// marker. No WebView APK is present here, so no feature is supported but WEB_MESSAGE_LISTENER, which
// the androidx.webkit.WebViewCompat stand-in implements (pages post their messages through it), and
// the features a run names (system property standin.webview.features, comma-separated).
@file:Suppress("ClassName")

package u4

interface d_2

open class c_2(@JvmField val a: String, private val minSdk: Int) : d_2 {
    /** isSupportedByFramework */
    open fun a(): Boolean = false

    /** isSupportedByWebView */
    open fun b(): Boolean =
        a == "WEB_MESSAGE_LISTENER" || System.getProperty("standin.webview.features")?.split(',')?.contains(a) == true

    companion object {
        @JvmField
        val c: MutableSet<d_2> = LinkedHashSet(
            listOf(
                "VISUAL_STATE_CALLBACK", "OFF_SCREEN_PRERASTER", "SAFE_BROWSING_ENABLE", "DISABLED_ACTION_MODE_MENU_ITEMS",
                "START_SAFE_BROWSING", "SERVICE_WORKER_BASIC_USAGE", "POST_WEB_MESSAGE", "WEB_MESSAGE_PORT_POST_MESSAGE",
                "WEB_MESSAGE_PORT_CLOSE", "WEB_MESSAGE_CALLBACK_ON_MESSAGE", "CREATE_WEB_MESSAGE_CHANNEL", "GET_WEB_VIEW_CLIENT",
                "GET_WEB_CHROME_CLIENT", "PROXY_OVERRIDE", "FORCE_DARK", "FORCE_DARK_STRATEGY", "WEB_MESSAGE_LISTENER",
                "DOCUMENT_START_SCRIPT", "ALGORITHMIC_DARKENING", "MULTI_PROFILE", "ATTRIBUTION_REGISTRATION_BEHAVIOR"
            ).map { c_2(it, 0) }
        )
    }
}

object m_2 {
    @JvmField
    val a: Any = Any()
}
