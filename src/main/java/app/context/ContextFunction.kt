package app.context

import android.content.Context
import app.identity.AppIdentityProvider

/**
 * Context-bound services the component builds by kind. Kind 21 is the app identity sent with a
 * sign-in: the device's attestation and user-context services stand behind it. Under the host the
 * user context is the user name's SHA-256 (hex), a stable id that does not carry the name itself (a
 * sign-in without one is refused before it is sent); the attestation reports why it has no token.
 */
class ContextFunction(val context: Context, val kind: Int) : AppIdentityProvider {
    override suspend fun resolve(value: String?): String? = value?.let { name ->
        java.security.MessageDigest.getInstance("SHA-256").digest(name.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    }

    override suspend fun fetchAuthResult(): Result<String?> =
        Result.failure(IllegalStateException("No attestation provider on this device (" + context.packageName + ")"))
}
