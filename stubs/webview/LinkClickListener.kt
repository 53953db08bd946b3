// Stand-in for a link-click callback of an HTML text view (webview.LinkClickListener).
package webview

interface LinkClickListener {
    fun onEvent(event: String, url: String)
}
