/*
 * Carries notification permission state and its source; hasPermission is exposed as a plain Java
 * field.
 */
package app.notification

data class PushNotificationData(
    @JvmField val hasPermission: Boolean,
    val source: String
) {
    override fun toString(): String =
        "PushNotificationDataModel(hasPermission=$hasPermission, source=$source)"
}
