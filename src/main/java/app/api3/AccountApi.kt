/*
 * Declares Retrofit suspend calls to auth-service for reading and updating an account and for
 * creating a guest user. Both account calls put the store code in the path and send two
 * credentials, the Authorization value and the CT-SESSION-TOKEN header, so the caller must hold
 * both. Results come back as Response, so callers check the HTTP status themselves.
 */
package app.api3

import com.elvalin.mothership.model.Account
import com.elvalin.mothership.model.UpdateAccountRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface AccountApi {
    /**
     * The account ID goes in the path and the changes in the body; the result is Unit, so only the
     * status shows success.
     */
    @PUT("auth-service/{storeCode}/account/{accountId}")
    suspend fun updateAccount(
        @Path("storeCode") storeCode: String,
        @Header("Authorization") token: String,
        @Header("CT-SESSION-TOKEN") sessionToken: String,
        @Path("accountId") accountId: String,
        @Body body: UpdateAccountRequest,
    ): Response<Unit>

    /**
     * The path names no account, so the two header tokens are the only thing identifying which
     * account is returned.
     */
    @GET("auth-service/{storeCode}/account")
    suspend fun getAccount(
        @Path("storeCode") storeCode: String,
        @Header("Authorization") token: String,
        @Header("CT-SESSION-TOKEN") sessionToken: String,
    ): Response<Account>

    /** Creates a guest user for the session the token belongs to (the checkout's guest basket). */
    @POST("auth-service/guest")
    suspend fun createGuestUser(@Header("Authorization") token: String): Response<Unit>
}
