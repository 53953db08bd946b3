package app.auth4

import android.util.Base64
import app.identity.AppIdentityProvider
import ui.AuthCurrentUserFlow

/** Resolves what a sign-in sends besides the credentials (AppIdentityData) from the provider. */
internal object AnchorController {
    suspend fun r(provider: AppIdentityProvider, value: String?): AppIdentityData {
        val resolved = provider.resolve(value)
        val authResult = provider.fetchAuthResult()
        // A failure travels as its message, Base64 without padding or line breaks.
        val errorToken = authResult.exceptionOrNull()?.let { it.localizedMessage ?: it.message }
            ?.let { Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.NO_PADDING or Base64.NO_WRAP) }
        return AppIdentityData(resolved, authResult.getOrNull(), errorToken)
    }
}

/** The anchor a token refresh sends for [user]: the client identity of the user's name, as a sign-in resolves it. */
internal suspend fun AppIdentityProvider.toAnchor(user: AuthCurrentUserFlow.CurrentUser): String? = resolve(user.email)
