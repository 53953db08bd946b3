package app.auth4

import app.api2.ApiResponse
import com.elvalin.mothership.model.ForgottenPasswordRequest

/**
 * Flow:
 * 1. Send a password reset request for the provided email (retrofit)
 */
internal suspend fun TokenAuthSession.forgottenPasswordLambda(
    email: String,
    request: ForgottenPasswordRequest,
): ApiResponse =
    tokenStoreLazy.value
        .forgotPassword(email.lowercase(), request.toCognito())
        .let { apiService.toResult(it) }
