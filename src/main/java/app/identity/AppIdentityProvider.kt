package app.identity

/**
 * What a sign-in sends to prove who is calling: the client identity for a user name and the app
 * attestation token (or why there is none). The device's attestation service stands behind it.
 */
interface AppIdentityProvider {
    /** The client identity sent with a sign-in or sign-up for [value] (the user name). */
    suspend fun resolve(value: String?): String?

    /** The attestation token: a success with the token or a failure with its exception. */
    suspend fun fetchAuthResult(): Result<String?>
}
