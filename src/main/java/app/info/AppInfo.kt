package app.info

/** The app's report header: SDK version, app id, platform, installation, build and display versions, and its parts. */
data class AppInfo(
    val sdkVersion: String?,
    val gmpAppId: String?,
    val platform: Int?,
    val installationUuid: String?,
    val firebaseInstallationId: String?,
    val firebaseAuthenticationToken: String?,
    val buildVersion: String?,
    val displayVersion: String?,
    val session: AppPlatform?,
    val settings: AppSettings?,
    val extras: AppExtras?,
)
