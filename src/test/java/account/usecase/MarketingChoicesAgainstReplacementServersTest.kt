/*
 * Checks that the marketing update changes the saved account. The test signs in, reads the
 * account, updates the e-mail and SMS flags and reads the account again. The test application
 * supplies the component whose accessTokenRepository keeps tokens in a DataStore file. Setup wires
 * MothershipApi, one AuthRepository, AccountManager and AccountUpdateUseCase over a single client
 * for the replacement servers. Each test starts and stops the servers and clears the static
 * ShopApi instance on both sides.
 */
package account.usecase

import account.model.CustomerProfile
import account.model.TokenResult
import android.app.Application
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.api2.ApiServiceProvider
import app.api2.ShopApi
import app.auth.remote.AuthRepository
import app.auth3.AccessTokenRepository
import app.auth3.AuthPreferencesSerializer
import app.binding.MothershipApi
import app.mapper.ActionMapper
import app.mapper2.AccountResultMapper
import app.mapper2.AuthResultMapper
import app.mapper2.CountResultMapper
import app.prefs.sync.SettingsRepository
import app.prefs.sync.Success
import app.usermode.ContextHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import e2.j
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The marketing-preferences screen's job (UserDetailsViewModel.updateMarketingSubscription runs
 * AccountUpdateUseCase): the signed-in customer's e-mail and SMS choices are saved on the account,
 * against the replacement backend. The application stands in for the app's component as
 * ApiServiceProvider.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MarketingChoicesAgainstReplacementServersTest.App::class)
class MarketingChoicesAgainstReplacementServersTest {
    class App : Application(), GeneratedComponentManager<Any> {
        /**
         * Created on the first generatedComponent call and returned on every later one, so all
         * callers share one token store.
         */
        private val component by lazy { Component(this) }

        override fun generatedComponent(): Any = component

        class Component(private val app: Application) : ApiServiceProvider, GeneratedComponent {
            /**
             * Lazy so the DataStore for the auth file is created once per component, since two
             * active DataStores on the same file in one process are not allowed.
             */
            private val tokens by lazy {
                AccessTokenRepository(j.of(DataStoreFactory.create(AuthPreferencesSerializer.asSerializer()) {
                    File(app.filesDir, "datastore/auth_preferences.pb")
                }))
            }

            override fun accessTokenRepository() = tokens

            /**
             * Each call makes a new ContextHolder around the same application.
             */
            override fun contextHolder() = ContextHolder(app)
        }
    }

    private lateinit var mothership: MothershipApi
    private lateinit var accounts: AccountManager
    private lateinit var update: AccountUpdateUseCase

    @Before
    fun start() {
        ReplacementServers.start()
        ShopApi.instance = null
        val app = RuntimeEnvironment.getApplication()
        val api = ReplacementApi.shopApi(app)
        mothership = MothershipApi().apply {
            featureSource = lazy { api }
            variableKey = lazy { AuthResultMapper() }
            variableValues = lazy { AccountResultMapper() }
            headers = lazy { CountResultMapper() }
            variableValue = lazy { ActionMapper }
        }
        val settings = SettingsRepository(app, PreferenceDataStoreFactory.create { File(app.filesDir, "datastore/settings.preferences_pb") })
        val repository = AuthRepository(mothership, Dispatchers.IO)
        accounts = AccountManager(repository, settings)
        // The manager and the use case share one repository and one settings store, so the update
        // and the later reads use the same session.
        update = AccountUpdateUseCase(repository, settings)
    }

    @After
    fun stop() {
        ShopApi.instance = null
        ReplacementServers.stop()
    }

    @Test
    fun theSignedInCustomersEmailAndSmsChoicesAreSavedOnTheAccount() = runBlocking {
        assertTrue(mothership.fetchPromotion("gb", "ada@shop.example", "Glow2024") is TokenResult)
        val before = (accounts.getAccount("gb") as Success<*>).data as CustomerProfile
        // The account starts with e-mail on and SMS off. The update flips both, so a change in
        // either field shows in the assertions below.
        assertEquals(true, before.newsletterOptIn)
        assertEquals(false, before.smsOptIn)

        val saved = update.updateMarketingSubscription("gb", emailSubscribed = false, smsSubscribed = true)

        assertTrue(saved.toString(), saved is Success<*>)
        val after = (accounts.getAccount("gb") as Success<*>).data as CustomerProfile
        assertEquals(false, after.newsletterOptIn)
        assertEquals(true, after.smsOptIn)
    }
}
