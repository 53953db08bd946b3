package app.context

import android.content.Context
import app.identity.AppIdentityProvider

/**
 * Context-bound services the component builds by kind. Kind 21 is the app identity sent with a
 * sign-in: the device's attestation and user-context services stand behind it; under the host
 * neither exists, so no user context is sent and the attestation reports why it has no token.
 */
class ContextFunction(val context: Context, val kind: Int) : AppIdentityProvider {
    override suspend fun resolve(value: String?): String? = null

    override suspend fun fetchAuthResult(): Result<String?> =
        Result.failure(IllegalStateException("No attestation provider on this device (" + context.packageName + ")"))
}
