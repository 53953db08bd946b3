/*
 * Sends a single DELETE to account/account that carries only the Authorization header and gets no
 * body back.
 */
package app.api3

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Header

interface DeleteAccountApi {
    @DELETE("account/account")
    suspend fun deleteAccount(
        @Header("Authorization") token: String,
    ): Response<Unit>
}
