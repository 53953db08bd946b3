/*
 * Runs two account use cases end to end against the replacement servers. Setup builds one ShopApi
 * client for those servers and wires it with its mappers into a MothershipApi. It wraps that in an
 * AuthRepository on Dispatchers.IO and keeps settings in a preferences file, which holds the
 * CT_LOGIN flag the use cases write. Teardown clears the static client and stops the servers.
 */
package account.usecase

import account.model.CustomerProfile
import account.model.TokenResult
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.account2.AppInterfaceAdapter
import app.api2.ShopApi
import app.auth.remote.AuthRepository
import app.auth4.SessionAgainstReplacementServersTest
import app.binding.MothershipApi
import app.mapper.ActionMapper
import app.mapper2.AccountResultMapper
import app.mapper2.AuthResultMapper
import app.mapper2.CountResultMapper
import app.prefs.sync.Error
import app.prefs.sync.SettingsRepository
import app.prefs.sync.Success
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * A refused reset (VerifyCodeUseCase) and delete account (AccountFetchUseCase) through the app's
 * account layer (AuthRepository over MothershipApi) against the replacement backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SessionAgainstReplacementServersTest.App::class)
class ForgotPasswordAndDeleteAccountTest {
    private lateinit var api: ShopApi
    private lateinit var mothership: MothershipApi
    private lateinit var settings: SettingsRepository
    private lateinit var authRepository: AuthRepository

    @Before
    fun start() {
        ReplacementServers.start()
        // The static ShopApi instance is cleared both before and after each test, so no client is
        // left set from an earlier test.
        ShopApi.instance = null
        val app = RuntimeEnvironment.getApplication()
        api = ReplacementApi.shopApi(app)
        // Each slot is a lazy, so the client and the mappers are only created when an account call
        // first reads them.
        mothership = MothershipApi().apply {
            featureSource = lazy { api }
            variableKey = lazy { AuthResultMapper() }
            variableValues = lazy { AccountResultMapper() }
            headers = lazy { CountResultMapper() }
            variableValue = lazy { ActionMapper }
        }
        settings = SettingsRepository(app, PreferenceDataStoreFactory.create { File(app.filesDir, "datastore/settings.preferences_pb") })
        authRepository = AuthRepository(mothership, Dispatchers.IO)
    }

    @After
    fun stop() {
        ShopApi.instance = null
        ReplacementServers.stop()
    }

    @Test
    fun aResetForSomethingThatIsNotAnEmailAddressIsRefused() {
        // Input that is not an e-mail address is expected to come back as an Error value carrying
        // status 400, rather than as a thrown exception.
        val result = runBlocking { VerifyCodeUseCase(authRepository, settings).verifyCode("gb", "not-an-address") }
        assertTrue(result.toString(), result is Error)
        assertEquals(400, (result as Error).error.code)
    }

    @Test
    fun deletingTheAccountSignsTheUserOutAndTheAccountIsGone() {
        val accounts = SoftAccountManager(authRepository, settings)
        val signedIn = runBlocking {
            // Signs in, then reads the access token back from the client's auth session. The
            // refresh lambda errors, so the test fails if a refresh is attempted instead of using
            // the saved token.
            assertTrue(mothership.fetchPromotion("gb", "ada@shop.example", "Glow2024") is TokenResult)
            api.checkoutService.authSession.authRepository
                .getAccessToken("gb", { auth.TokenVerification(true, false) }, false) { _, _ -> error("no refresh") }
                .let { ((it as app.api2.Data<*>).data as auth.AuthTokenData).accessTokenResponse }
        }
        // Saving the token turns CT_LOGIN on, which the next line checks before the delete runs.
        runBlocking { accounts.saveToken("gb", AppInterfaceAdapter.toAccessTokenData(signedIn)) }
        assertTrue(runBlocking { settings.observeBooleanSetting("CT_LOGIN").first() })

        // A success here must also clear CT_LOGIN, and afterwards the server must no longer return
        // a CustomerProfile.
        val result = runBlocking { AccountFetchUseCase(authRepository, settings).fetchAccount("gb") }

        assertTrue(result.toString(), result is Success<*>)
        assertFalse(runBlocking { settings.observeBooleanSetting("CT_LOGIN").first() })
        assertFalse(runBlocking { authRepository.getAccount("gb") } is CustomerProfile)
    }
}
