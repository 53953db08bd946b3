package app.auth4

import api.ApiError
import app.api2.ApiResponse
import app.api2.ErrorResult
import app.api2.SuccessResult
import app.ui3.toBearerHeader
import com.elvalin.mothership.model.AuthData

/**
 * Flow:
 * 1. Resolve the anchor for the user name
 * 2. Log in with the identity token and the anchor data (retrofit)
 * 3. Store a successful login response in the repository
 */
internal suspend fun TokenAuthSession.loginWithEmailLambda(
    authData: AuthData,
    email: String,
    pendingToken: String,
): ApiResponse {
    val username = authData.username
    val anchor = AnchorController.r(apiClient, username)
    // The anchor is resolved from authData.username, while the login request's username is the
    // lowercased email argument.
    val anchorId = anchor.clientIdentity
        ?: return ErrorResult(ApiError(message = ""))

    val response = tokenStoreLazy.value.login(
        authorization = pendingToken.toBearerHeader(),
        userContext = anchorId,
        appIdentityToken = anchor.appIdentity,
        appIdentityTokenError = anchor.appIdentityError,
        storeCode = email.lowercase(),
        body = authData,
    )
        .let { apiService.toResult(it) }
        .also { if (it is SuccessResult) authRepository.saveIfSuccess(it) }

    return response
}
