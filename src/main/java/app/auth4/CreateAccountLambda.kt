package app.auth4

import api.ApiError
import app.api2.ApiResponse
import app.api2.ErrorResult
import app.ui3.toBearerHeader
import com.elvalin.mothership.model.CreateAccountRequest

/**
 * Flow:
 * 1. Resolve the anchor for the account e-mail
 * 2. Create the account with the identity token and the anchor data (retrofit)
 * 3. Store the account creation response in the repository
 */
internal suspend fun TokenAuthSession.createAccountLambda(
    data: CreateAccountRequest,
    email: String,
    pendingToken: String,
): ApiResponse {
    // The anchor is resolved from data.email, but the request's username is the lowercased email
    // argument.
    val anchor = AnchorController.r(apiClient, data.email)
    // A missing anchor id returns an empty-message error before any request.
    val anchorId = anchor.clientIdentity
        ?: return ErrorResult(ApiError(message = ""))

    val response = tokenStoreLazy.value.signUp(
        authorization = pendingToken.toBearerHeader(),
        userContext = anchorId,
        appIdentityToken = anchor.appIdentity,
        appIdentityTokenError = anchor.appIdentityError,
        storeCode = email.lowercase(),
        body = data.toCognito(),
    )
        .let { apiService.toResult(it) }
        .also { authRepository.saveIfSuccess(it) }

    return response
}
