/*
 * Supplies the token lookup for AuthSessionBase: requestAccessToken hands the repository
 * verifyToken and requestToken as callbacks, taking the forced-refresh path when asked.
 * requestToken fetches a new token by client id when there is no saved token or the saved one is
 * public; otherwise it refreshes the saved token using its access and refresh tokens. The AuthApi
 * and AccountApi clients are created lazily from the ShopApi and shared by the account operations
 * below. changePassword runs through requestWithFallback, so a 401 there gets one forced-refresh
 * retry.
 */
package app.auth4

import app.api2.ApiResponse
import app.api2.ErrorResult
import app.api2.ShopApi
import auth.AuthTokenData
import auth.TokenVerification
import com.elvalin.mothership.model.AccessTokenResponse
import app.api3.AccountApi
import app.api3.AuthApi
import api.ApiError
import logging.AppLogger
import app.auth3.AccessTokenRepository
import ui.AuthCurrentUserFlow
import app.identity.AppIdentityProvider
import app.ui3.toBearerHeader
import com.elvalin.mothership.model.AuthData
import com.elvalin.mothership.model.CreateAccountRequest
import com.elvalin.mothership.model.ForgottenPasswordRequest
import com.elvalin.mothership.model.UpdateAccountRequest

class TokenAuthSession(
    apiService: ShopApi,
    authRepository: AccessTokenRepository,
    currentUser: AuthCurrentUserFlow
) : AuthSessionBase(apiService, authRepository, currentUser) {

    /**
     * Created on first use, so constructing the session creates no client.
     */
    private val tokenStore: AuthApi by lazy { apiService.create(AuthApi::class.java) }
    internal val refreshService: AccountApi by lazy { apiService.create(AccountApi::class.java) }
    /**
     * Read once at construction, not on each access.
     */
    val apiConfig = apiService.config

    /**
     * The first flag is false only for a non-empty legacy token, and the second is true for a
     * public one; for example, a non-empty legacy public token gives false, true.
     */
    fun verifyToken(accessTokenResponse: AccessTokenResponse): TokenVerification {
        AppLogger.log("verifyToken")
        return TokenVerification(
            accessTokenResponse.isEmpty || !accessTokenResponse.isLegacy,
            accessTokenResponse.isPublic,
        )
    }

    /**
     * A null client id becomes an empty string before it reaches the repository.
     */
    override suspend fun requestAccessToken(clientId: String?, forceRefresh: Boolean, sessionOnly: Boolean): ApiResponse =
        when {
            forceRefresh -> authRepository.forceRefreshAccessToken(
                clientId.orEmpty(),
                ::verifyToken,
                sessionOnly,
                ::requestToken
            )

            else -> authRepository.getAccessToken(
                clientId.orEmpty(),
                ::verifyToken,
                sessionOnly,
                ::requestToken
            )
        }

    @JvmName("requestToken2")
    internal suspend fun requestToken(
        clientID: String?,
        accessTokenResponse: AccessTokenResponse?
    ): ApiResponse {
        accessTokenResponse?.also {
            // A non-empty legacy token that is not public is rejected with
            // IncompatibleTokenException, which checkResponse, when the result reaches it,
            // rewrites as a 401 and returns without retrying.
            if (it.isLegacy && !it.isPublic && !it.isEmpty) {
                AppLogger.log("incompatibleError: token incompatible - AccessTokenResponse.Legacy = true unexpected")
                return ErrorResult(ApiError(exception = IncompatibleTokenException("AccessTokenResponse.Legacy = true unexpected")))
            }
        }
        return when {
            // With no saved token, or a public one, a new token is requested by client id.
            accessTokenResponse == null || accessTokenResponse.isPublic -> apiService.safeApiCall {
                tokenStore.getToken(clientID.orEmpty())
            }

            else -> accessTokenResponse.refreshToken?.let { refreshToken ->
                accessTokenResponse.accessToken?.let { accessToken ->
                    apiService.safeApiCall {
                        // A refresh needs both the refresh and access tokens; if either is null,
                        // the let chain yields null and the trailing elvis returns a 401.
                        tokenStore.refreshToken(
                            accessToken.toBearerHeader(),
                            refreshToken,
                            null,
                            clientID.orEmpty()
                        )
                    }
                }
            }
        } ?: ErrorResult(ApiError(401))
    }

    /**
     * When read, each wrapper returns the same instance as its lazy property, creating it at that
     * point if needed.
     */
    internal val tokenStoreLazy: Lazy<AuthApi> = lazy { tokenStore }
    internal val refreshServiceLazy: Lazy<AccountApi> = lazy { refreshService }
    internal fun getTokenStore(): AuthApi = tokenStore

    /** What a sign-in sends to prove the caller (client identity, attestation token). */
    internal val apiClient: AppIdentityProvider get() = apiService.appIdentityProvider

    /** The signed-in account, read with the saved token and its session token. */
    internal suspend fun fetchCustomerFromSession(userKey: String, session: AuthTokenData): ApiResponse =
        AuthorizedRequestContinuation(this, userKey)(session)

    /** Signs in to the store [storeCode] with [authData]; the token that comes back is saved. */
    suspend fun login(authData: AuthData, storeCode: String): ApiResponse = loginWithRetryLambda(authData, storeCode)

    /** Signs in with an e-mail address and password. */
    suspend fun fetchPromotion(storeCode: String, email: String, password: String): ApiResponse =
        loginWithRetryLambda(AuthData(email, password), storeCode)

    suspend fun register(request: CreateAccountRequest, storeCode: String): ApiResponse =
        createAccountRetryLambda(request, storeCode)

    suspend fun initiateForgottenPassword(storeCode: String, request: ForgottenPasswordRequest): ApiResponse =
        forgottenPasswordLambda(storeCode, request)

    suspend fun fetchCustomer(storeCode: String): ApiResponse = fetchCustomerLambda(storeCode)

    suspend fun updateCustomer(storeCode: String, accountId: String, request: UpdateAccountRequest): ApiResponse =
        updateAccountRetryLambda(storeCode, accountId, request)

    /** Changes the signed-in user's password, sent with the session token of the saved login. */
    suspend fun changePassword(storeCode: String, request: com.elvalin.mothership.model.ChangePasswordRequest): ApiResponse =
        requestWithFallback(storeCode, false) { session ->
            val sessionToken = session.accessTokenResponse.sessionToken ?: return@requestWithFallback ErrorResult(ApiError(401))
            // The store code is lowercased here; a missing session token has already returned a
            // 401 just above, which the check in requestWithFallback turns into one retry with a
            // forced token refresh.
            apiService.toResult(tokenStore.updatePassword(sessionToken, storeCode.lowercase(), request))
        }

    /** Ends the session on the server (its refresh token is invalidated). */
    suspend fun logoutOnFailure(storeCode: String): ApiResponse = logoutOnErrorLambda(storeCode)
}
