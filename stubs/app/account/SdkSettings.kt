// Stands in for the analytics/identity SDK's settings as the account screens read them (the SDK is
// not served): the environment the SDK was configured with, null while it is not configured.
package app.account

/** The SDK's configured settings. */
class SdkSettings {
    /** The SDK environment id; null until the SDK is configured. */
    var environment: String? = null
}

private val sdkSettingsInstance = SdkSettings()

/** The SDK's settings (one for the process). */
fun sdkSettings(): SdkSettings = sdkSettingsInstance
