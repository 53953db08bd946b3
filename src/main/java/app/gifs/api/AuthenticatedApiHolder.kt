/*
 * Holds one TokenAuthSession, built on first request from the shop API, the current-user flow and
 * the access token repository, which is taken from the provider at construction. getRepository and
 * authSession return that same instance afterwards.
 */
package app.gifs.api

import app.api2.ApiServiceProvider
import app.api2.ShopApi
import app.auth3.AccessTokenRepository
import app.auth4.AuthSessionBase
import app.auth4.TokenAuthSession
import ui.AuthCurrentUserFlow

class AuthenticatedApiHolder(
    private val apiService: ShopApi,
    private val authCurrentUser: AuthCurrentUserFlow,
    apiServiceProvider: ApiServiceProvider
) {

    private val sessionStore: AccessTokenRepository =
        apiServiceProvider.accessTokenRepository()

    private var repository: TokenAuthSession? = null

    fun getRepository(): AuthSessionBase {
        if (repository == null) {
            repository = TokenAuthSession(
                apiService,
                sessionStore,
                authCurrentUser
            )
        }
        // The assertion holds because the branch above has just assigned the private field, and
        // nothing else clears it.
        return repository!!
    }

    /** The session the client's authenticated calls go through (made on first use). */
    val authSession: AuthSessionBase get() = getRepository()

}
