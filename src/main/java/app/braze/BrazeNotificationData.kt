package app.braze

/**
 * Either field may be null; attributionLink comes from the af_push_link extra.
 */
data class BrazeNotificationData(
    val deeplink: String?,
    val attributionLink: String?
) {
}
