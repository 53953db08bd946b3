package app.links

/** Handles a tap on a link inside a text: [url] is the link's target. */
fun interface LinkClickHandler {
    fun onLinkClicked(url: String)
}
