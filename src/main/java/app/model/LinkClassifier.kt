package app.model

import android.net.Uri
import logging.AppLogger

/**
 * Classifies a URI as LINK unless exactly one of scheme/authority is
 * blank or the whole URI is blank, in which case it is UNKNOWN.
 */
object LinkClassifier {
    fun classify(uri: Uri): ContentType {
        AppLogger.instance.debug("checkLink $uri")
        val missingScheme = uri.scheme.isNullOrBlank()
        val missingAuthority = uri.authority.isNullOrBlank()
        // A scheme without a host, or a host without a scheme, is rejected; a relative path with
        // neither counts as a link.
        if (missingScheme != missingAuthority) return ContentType.UNKNOWN
        if (uri.toString().isBlank()) return ContentType.UNKNOWN
        return ContentType.LINK
    }
}
