/*
 * Runs sign-in, token renewal and logout through ShopApi and its token session against the
 * replacement servers. A test Application provides a component implementing ApiServiceProvider,
 * which hands out one AccessTokenRepository stored in a DataStore file. start() starts the
 * servers, clears ShopApi.instance, builds the client through ReplacementApi.shopApi and takes the
 * checkout service's auth session. stop() clears the instance and stops the servers. The tests
 * sign in with fetchPromotion, read the account with fetchCustomer and end the session with
 * logoutOnFailure. savedToken reads the stored token straight from the component's repository with
 * a refresh that throws, so it succeeds only while no refresh is needed.
 */
package app.auth4

import android.app.Application
import androidx.datastore.core.DataStoreFactory
import app.api2.ApiServiceProvider
import app.api2.Data
import app.api2.EmptyEvent
import app.api2.Error
import app.api2.ShopApi
import app.auth3.AccessTokenRepository
import app.auth3.AuthPreferencesSerializer
import app.usermode.ContextHolder
import auth.AuthTokenData
import auth.TokenVerification
import com.elvalin.mothership.model.AccessTokenResponse
import com.elvalin.mothership.model.Account
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import e2.j
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.ReplacementApi
import server.ReplacementServers

/**
 * Sign-in and the session's token rules through the app's own client (ShopApi and the token
 * session it makes) against the replacement backend: the application stands in for the app's
 * component, handing ShopApi its token repository as ApiServiceProvider does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SessionAgainstReplacementServersTest.App::class)
class SessionAgainstReplacementServersTest {
    class App : Application(), GeneratedComponentManager<Any> {
        /**
         * Lazy, so every generatedComponent call on one App returns the same Component.
         */
        private val component by lazy { Component(this) }

        override fun generatedComponent(): Any = component

        class Component(private val app: Application) : ApiServiceProvider, GeneratedComponent {
            /**
             * Created on first use and then shared by every accessTokenRepository caller.
             */
            private val tokens by lazy {
                // Points to the same file path the auth repository test reads.
                AccessTokenRepository(j.of(DataStoreFactory.create(AuthPreferencesSerializer.asSerializer()) {
                    File(app.filesDir, "datastore/auth_preferences.pb")
                }))
            }

            override fun accessTokenRepository() = tokens

            /**
             * Each call returns a new ContextHolder.
             */
            override fun contextHolder() = ContextHolder(app)
        }
    }

    private lateinit var api: ShopApi
    private lateinit var session: TokenAuthSession

    @Before
    fun start() {
        ReplacementServers.start()
        // The shared static instance is cleared so ReplacementApi builds a client for the servers
        // just started.
        ShopApi.instance = null
        val app = RuntimeEnvironment.getApplication()
        api = ReplacementApi.shopApi(app)
        // The cast assumes the checkout service's session is a TokenAuthSession.
        session = api.checkoutService.authSession as TokenAuthSession
    }

    @After
    fun stop() {
        ShopApi.instance = null
        ReplacementServers.stop()
    }

    /**
     * The refresh lambda throws, so a read that would need a refresh fails the test.
     */
    private fun savedToken(): AccessTokenResponse = runBlocking {
        val repository = (RuntimeEnvironment.getApplication() as App).generatedComponent() as App.Component
        val read = repository.accessTokenRepository().getAccessToken("gb", { TokenVerification(true, false) }, false) { _, _ -> error("no refresh") }
        ((read as Data<*>).data as AuthTokenData).accessTokenResponse
    }

    /** The signed-in account: the server answers only a registered token with its session token. */
    private fun account() = runBlocking { session.fetchCustomer("gb") }

    @Test
    fun aWrongPasswordGivesTheServersErrorAndAResetAccountItsOwnCode() {
        // fetchPromotion serves as the sign-in call, taking the store, username and password.
        val wrong = runBlocking { session.fetchPromotion("gb", "ada@shop.example", "not-her-password") } as Error
        assertEquals(401, wrong.error.code)
        assertEquals("Incorrect username or password.", wrong.error.message)
        // A failed sign-in leaves the stored token with the PUBLIC role.
        assertEquals("PUBLIC", savedToken().role)

        val reset = runBlocking { session.fetchPromotion("gb", "reset@shop.example", "OldPassword1") } as Error
        // The reset account yields -1000 instead of the server's HTTP status.
        assertEquals(-1000, reset.error.code)
    }

    @Test
    fun aRejectedTokenIsRenewedWithTheRefreshTokenAndTheCallRepeated() {
        runBlocking { session.fetchPromotion("gb", "ada@shop.example", "Glow2024") }
        val signedIn = savedToken()
        // The server no longer knows the access token (as when it has expired there).
        runBlocking { api.checkoutService.authSession.authRepository.saveIfSuccess(Data(signedIn.copy(accessToken = "expired-token"))) }

        // Reading the account succeeds with the replaced token, so the session renewed the token
        // and repeated the call.
        assertEquals("Ada", ((account() as Data<*>).data as Account).firstName)
        val renewed = savedToken()
        assertNotEquals("expired-token", renewed.accessToken)
        // Renewal keeps the same refresh token.
        assertEquals(signedIn.refreshToken, renewed.refreshToken)
    }

    @Test
    fun afterLogoutTheSavedTokenIsRefusedAsAnExpiredLogin() {
        runBlocking { session.fetchPromotion("gb", "ada@shop.example", "Glow2024") }

        // Logout returns EmptyEvent.
        assertTrue(runBlocking { session.logoutOnFailure("gb") } is EmptyEvent)
        // The session is gone: the call is refused and renewing fails too, so 401 comes back.
        assertEquals(401, (account() as Error).error.code)
    }
}
