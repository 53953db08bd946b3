// Stand-in for Firebase Installations' PersistedInstallationEntry and RegistrationStatus under the
// alias package installations: one installation's stored state.
package installations

enum class RegistrationStatus {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR,
}

data class InstallationEntry(
    val firebaseInstallationId: String?,
    val registrationStatus: RegistrationStatus?,
    val authToken: String?,
    val refreshToken: String?,
    val expiresInSecs: Long?,
    val tokenCreationEpochInSecs: Long?,
    val fisError: String?,
)
