package app.common

import android.net.Uri

/** Turns the URLs the backend sends into Uris; a blank or unparseable one becomes Uri.EMPTY. */
object UrlHelper {
    fun safeUri(url: String): Uri {
        val trimmed = url.trim()
        if (trimmed.isEmpty()) return Uri.EMPTY
        return try {
            Uri.parse(trimmed.replace(" ", "%20"))
        } catch (e: RuntimeException) {
            Uri.EMPTY
        }
    }
}
