/*
 * Declares Retrofit suspend calls to auth-service for login, sign-up, logout, token refresh,
 * password change, password reset and token fetch. Every call except refreshTokens puts the store
 * code in the path. Headers carry the credentials, and Retrofit leaves out any nullable header
 * whose value is null. Calls that issue tokens return Response of AccessTokenResponse and the rest
 * return Response of Unit, so callers read the status themselves.
 */
package app.api3

import com.elvalin.mothership.model.AccessTokenResponse
import com.elvalin.mothership.model.AuthData
import com.elvalin.mothership.model.ChangePasswordRequest
import com.elvalin.mothership.model.CreateAccountRequest
import com.elvalin.mothership.model.ForgottenPasswordRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AuthApi {
    /**
     * Both app-check headers are nullable, so a caller can send the token, the error text instead,
     * or neither.
     */
    @POST("auth-service/{storeCode}/login")
    suspend fun login(
        @Header("Authorization") authorization: String,
        @Header("CT-USER-CONTEXT") userContext: String?,
        @Header("X-Firebase-AppCheck") appIdentityToken: String?,
        @Header("Firebase-AppCheck-Error") appIdentityTokenError: String?,
        @Path("storeCode") storeCode: String,
        @Body body: AuthData,
    ): Response<AccessTokenResponse>

    /**
     * Same shape as login, except that the user context is required here and the body is the
     * Cognito sign-up request.
     */
    @POST("auth-service/{storeCode}/signup")
    suspend fun signUp(
        @Header("Authorization") authorization: String,
        @Header("CT-USER-CONTEXT") userContext: String,
        @Header("X-Firebase-AppCheck") appIdentityToken: String?,
        @Header("Firebase-AppCheck-Error") appIdentityTokenError: String?,
        @Path("storeCode") storeCode: String,
        @Body body: CreateAccountRequest.Cognito,
    ): Response<AccessTokenResponse>

    /**
     * Logout sends only the refresh token and no Authorization header.
     */
    @DELETE("auth-service/{storeCode}/logout")
    suspend fun logout(
        @Path("storeCode") storeCode: String,
        @Header("CT-REFRESH-TOKEN") refreshToken: String,
    ): Response<Unit>

    /**
     * Hit this endpoint to refresh the user's token.
     *
     * @param refreshToken token to acquire a new auth token
     */
    @POST("auth-service/{storeCode}/refresh")
    suspend fun refreshToken(
        @Header("Authorization") bearerToken: String,
        @Header("CT-REFRESH-TOKEN") refreshToken: String,
        @Header("CT-USER-CONTEXT") userContext: String?,
        @Path("storeCode") storeCode: String,
    ): Response<AccessTokenResponse>

    /**
     * The refresh in the form app.auth4.refreshTokenLambda sends: the refresh token as the bearer,
     * the client secret, the anchor as the user context and the user name; no store code.
     */
    @POST("auth-service/refresh")
    suspend fun refreshTokens(
        @Header("Authorization") refreshToken: String,
        @Header("CT-CLIENT-SECRET") clientSecret: String,
        @Header("CT-USER-CONTEXT") anchor: String?,
        @Header("CT-USERNAME") username: String,
    ): Response<AccessTokenResponse>

    /**
     * The only credential sent here is the session token; there is no Authorization header.
     */
    @PUT("auth-service/{storeCode}/password/update")
    suspend fun updatePassword(
        @Header("CT-SESSION-TOKEN") sessionToken: String,
        @Path("storeCode") storeCode: String,
        @Body body: ChangePasswordRequest
    ): Response<Unit>

    /**
     * No credential header is sent; only the store code and the Cognito reset request go out.
     */
    @POST("auth-service/{storeCode}/password/forgot")
    suspend fun forgotPassword(
        @Path("storeCode") storeCode: String,
        @Body body: ForgottenPasswordRequest.Cognito,
    ): Response<Unit>

    /**
     * The request carries nothing but the store code, and the token arrives in the response body.
     */
    @POST("auth-service/{storeCode}/token")
    suspend fun getToken(
        @Path("storeCode") storeCode: String,
    ): Response<AccessTokenResponse>
}
