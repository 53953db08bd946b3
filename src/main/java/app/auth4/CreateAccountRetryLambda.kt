package app.auth4

import app.api2.ApiResponse
import com.elvalin.mothership.model.CreateAccountRequest

/**
 * Flow:
 * 1. Request an identity token → [requestWithDecoding]
 * 2. Create the account with the obtained token → [createAccountLambda]
 */
internal suspend fun TokenAuthSession.createAccountRetryLambda(
    data: CreateAccountRequest,
    email: String,
): ApiResponse =
    requestWithToken(
        email,
        block = { createAccountLambda(data, email, it) }
    )
