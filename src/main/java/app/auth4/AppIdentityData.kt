/*
 * Holds client and app identity strings or an identity error, all nullable.
 */
package app.auth4

data class AppIdentityData(
    val clientIdentity: String?,
    val appIdentity: String?,
    val appIdentityError: String?
) {
    companion object
}
