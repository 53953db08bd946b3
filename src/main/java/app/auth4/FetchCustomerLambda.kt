package app.auth4

import app.api2.ApiResponse

/**
 * Runs [fetchCustomerFromSession] for the given user through [requestWithFallback].
 */
internal suspend fun TokenAuthSession.fetchCustomerLambda(
    userKey: String
): ApiResponse =
    requestWithFallback(
        userKey,
        false,
        { fetchCustomerFromSession(userKey, it) }
    )
