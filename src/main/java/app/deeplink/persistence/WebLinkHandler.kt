package app.deeplink.persistence

import android.net.Uri

/** What DeepLinkRepository.uriHandler does with a web link: hands it to the screen that opens it. */
fun interface WebLinkHandler {
    fun handle(uri: Uri)
}
