package webcallbacks

import android.webkit.ValueCallback
import logging.AppLogger

/** The result of a script the app runs in its web views: only logged (with the script's [kind]). */
class JavascriptCallbacks(private val kind: Int) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        AppLogger.log("evaluateJavascript($kind).result $value")
    }
}
