/*
 * Exercises sign-in, saving a token handed over by a web page, logout and the soft-login check
 * against the replacement servers. Setup builds one ShopApi client, a MothershipApi over it, an
 * AuthRepository on Dispatchers.IO, and a SoftAccountManager over that repository and a
 * file-backed settings store. Teardown clears the static client and stops the servers. Most tests
 * begin with signIn and pass its token to saveToken.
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
import app.prefs.sync.SettingsRepository
import app.prefs.sync.Success
import app.featureflags.FeatureFlagsRepository
import app.api2.Data
import kotlinx.coroutines.flow.MutableStateFlow
import webview.RefreshTokenAction
import webview.WebViewModel
import com.elvalin.mothership.model.AccessTokenResponse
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
 * Sign-in, a token handed over by a web page, and logout through the app's account layer
 * (AuthRepository over MothershipApi, SoftAccountManager and its SessionManager) against the
 * replacement backend; the application hands ShopApi its token store as the app's component does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SessionAgainstReplacementServersTest.App::class)
class SignInThroughAuthRepositoryTest {
    private lateinit var api: ShopApi
    private lateinit var mothership: MothershipApi
    private lateinit var settings: SettingsRepository
    private lateinit var accounts: SoftAccountManager
    private lateinit var authRepository: AuthRepository

    @Before
    fun start() {
        ReplacementServers.start()
        ShopApi.instance = null
        val app = RuntimeEnvironment.getApplication()
        api = ReplacementApi.shopApi(app)
        // The account calls' slots as MothershipApi reads them: the client and its mappers, lazily.
        mothership = MothershipApi().apply {
            featureSource = lazy { api }
            variableKey = lazy { AuthResultMapper() }
            variableValues = lazy { AccountResultMapper() }
            headers = lazy { CountResultMapper() }
            variableValue = lazy { ActionMapper }
        }
        settings = SettingsRepository(app, PreferenceDataStoreFactory.create { File(app.filesDir, "datastore/settings.preferences_pb") })
        authRepository = AuthRepository(mothership, Dispatchers.IO)
        // The manager and the tests' direct authRepository calls use the same repository, so state
        // set through one is seen by the other.
        accounts = SoftAccountManager(authRepository, settings)
    }

    @After
    fun stop() {
        ShopApi.instance = null
        ReplacementServers.stop()
    }

    /**
     * Logs in through MothershipApi, then returns the token the client's auth session stored
     * rather than the login result. The refresh callback throws, so any refresh attempt fails the
     * test. The result must be a Data holding AuthTokenData, or the casts throw.
     */
    private fun signIn(): AccessTokenResponse = runBlocking {
        val result = mothership.fetchPromotion("gb", "ada@shop.example", "Glow2024")
        assertTrue(result.toString(), result is TokenResult)
        api.checkoutService.authSession.authRepository
            .getAccessToken("gb", { auth.TokenVerification(true, false) }, false) { _, _ -> error("no refresh") }
            .let { ((it as app.api2.Data<*>).data as auth.AuthTokenData).accessTokenResponse }
    }

    @Test
    fun signInKeepsTheTokenAndTheSessionIsRestoredWithTheAccount() {
        val signedIn = signIn()
        // A password sign-in gives a REGISTERED role, which the restore and account checks below
        // rely on.
        assertEquals("REGISTERED", signedIn.role)

        // restoreSession is expected to return the token saved at sign-in, compared by its access
        // token string.
        val restored = runBlocking { accounts.restoreSession("gb") } as TokenResult
        assertEquals(signedIn.accessToken, restored.tokenData?.accessToken)
        val account = runBlocking { accounts.accountRepository.getAccount("gb") } as CustomerProfile
        assertTrue(account.isRegistered)
    }

    @Test
    fun aTokenHandedOverByTheWebPageSignsTheUserIn() {
        val webToken = AppInterfaceAdapter.toAccessTokenData(signIn())
        // signIn alone leaves CT_LOGIN false, and only saveToken turns it on.
        assertFalse(runBlocking { settings.observeBooleanSetting("CT_LOGIN").first() })

        assertTrue(runBlocking { accounts.saveToken("gb", webToken) })

        // The account was loaded with the saved token and the user is signed in on the device.
        assertTrue(runBlocking { settings.observeBooleanSetting("CT_LOGIN").first() })
        assertEquals(true, runBlocking { settings.observeUser().first() }?.isRegistered)
    }

    @Test
    fun logoutEndsTheServerSessionAndClearsTheLoginFlag() {
        val webToken = AppInterfaceAdapter.toAccessTokenData(signIn())
        runBlocking { accounts.saveToken("gb", webToken) }

        // reloadAccount serves as the logout call here: it must succeed and clear CT_LOGIN.
        val result = runBlocking { accounts.reloadAccount("gb") }

        assertTrue(result.toString(), result is Success<*>)
        assertFalse(runBlocking { settings.observeBooleanSetting("CT_LOGIN").first() })
        // The revoked session no longer gets the account.
        assertFalse(runBlocking { accounts.accountRepository.getAccount("gb") } is CustomerProfile)
    }

    @Test
    fun aRevokedSessionIsLoggedOut() {
        runBlocking { accounts.saveToken("gb", AppInterfaceAdapter.toAccessTokenData(signIn())) }
        // After saveToken the repository reports LoggedIn for the same country code. After
        // reloadAccount it reports the LoggedOut singleton.
        assertEquals(auth.LoggedIn("gb"), runBlocking { authRepository.authState("gb") })

        runBlocking { accounts.reloadAccount("gb") }

        assertEquals(auth.LoggedOut.instance, runBlocking { authRepository.authState("gb") })
    }

    @Test
    fun theWebPagesTokenRequestAsksForASoftLoginOnceTheReAuthenticationDateHasPassed() {
        val signedIn = signIn()
        val web = WebViewModel(FeatureFlagsRepository(RuntimeEnvironment.getApplication()), authRepository, settings)
        val answer = MutableStateFlow<Any?>(null)

        // The order of the two checks matters. The first reads the session as signIn saved it, and
        // the second reads the same session after its re-authentication date is rewritten.
        answer.value = runBlocking { LoginHelper.getSoftLoginState(authRepository, "gb") }
        assertEquals(ExpiredLoginState, answer.value)

        // The saved session is past the date its sign-in must be renewed (seconds since the epoch).
        runBlocking { api.authRepository.saveIfSuccess(Data(signedIn.copy(reAuthenticationDate = 1L))) }
        answer.value = runBlocking { LoginHelper.getSoftLoginState(authRepository, "gb") }
        assertEquals(SoftLoginState, answer.value)
    }
}
