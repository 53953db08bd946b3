package app.braze

/**
 * Either field may be null; attributionLink comes from the af_push_link extra.
 */
data class BrazeNotificationData(
    val deeplink: String?,
    val attributionLink: String?
) {
    /** The app path the deeplink names: a web link's path and query, an app link's authority and path. */
    val deeplinkPath: String?
        get() = deeplink?.let { app.inappmessage.parser.InAppActionParser.pathOf(android.net.Uri.parse(it)) }
}
