/*
 * Adapts updateAccountLambda to the one-argument block requestWithFallback takes, fixing the user
 * key, account id and request.
 */
package app.auth4

import app.api2.ApiResponse
import com.elvalin.mothership.model.UpdateAccountRequest

/**
 * Runs [updateAccountLambda] for the given user through [requestWithFallback].
 */
internal suspend fun TokenAuthSession.updateAccountRetryLambda(
    userKey: String,
    sessionToken: String,
    request: UpdateAccountRequest,
): ApiResponse = requestWithFallback(
    userKey,
    false,
    {
        // The user key also serves as the e-mail, which updateAccountLambda lowercases; `it` is
        // the AuthTokenData session the block receives.
        updateAccountLambda(userKey, sessionToken, request, it)
    }
)
