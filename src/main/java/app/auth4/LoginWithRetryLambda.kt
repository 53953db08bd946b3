package app.auth4

import app.api2.ApiResponse
import com.elvalin.mothership.model.AuthData

/**
 * Flow:
 * 1. Request an identity token → [requestWithDecoding]
 * 2. Log in with the obtained token → [loginWithEmailLambda]
 */
internal suspend fun TokenAuthSession.loginWithRetryLambda(
    authData: AuthData,
    email: String,
): ApiResponse =
    requestWithToken(
        email,
        block = { loginWithEmailLambda(authData, email, it) }
    )
