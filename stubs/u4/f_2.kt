// Stands in for androidx.webkit's JavaScriptReplyProxy under the obfuscated name u4.f_2: what the page's
// listener answers through; the messages posted back are kept in order.
@file:Suppress("ClassName")

package u4

open class f_2 {
    @JvmField val posted = ArrayList<String>()

    /** postMessage(message) */
    open fun postMessage(message: String) {
        posted.add(message)
    }
}
