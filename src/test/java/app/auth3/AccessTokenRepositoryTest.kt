/*
 * Tests AccessTokenRepository over a DataStore file in the app's files directory. Saving writes an
 * encrypted record, and reading returns the token with an expiry computed from expiresIn. The
 * `refresh` lambda records every old token it is given in `asked` and returns "at-N", where N is
 * the size of `asked` plus one, so the first refresh yields "at-2". All reads go through `read()`,
 * which passes `usable` and `refresh`. An empty `asked` therefore proves that no refresh happened.
 */
package app.auth3

import androidx.datastore.core.DataStoreFactory
import app.api2.ApiResponse
import app.api2.Data
import app.api2.Error
import api.ApiError
import auth.AuthTokenData
import auth.TokenVerification
import com.elvalin.mothership.AuthPreferences
import com.elvalin.mothership.model.AccessTokenResponse
import e2.j
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The saved token: AccessTokenRepository keeps it in the auth data store encrypted with the
 * keystore key, and hands it out until it expires, when it asks for a fresh one.
 */
@RunWith(RobolectricTestRunner::class)
class AccessTokenRepositoryTest {
    private lateinit var file: File
    private lateinit var repository: AccessTokenRepository
    /**
     * Returns the same verification for every token it is given.
     */
    private val usable = { _: AccessTokenResponse -> TokenVerification(true, false) }
    /**
     * Holds one entry per refresh call; its size is the refresh count.
     */
    private val asked = mutableListOf<AccessTokenResponse?>()

    private fun token(access: String, expiresIn: Long = 3600) = AccessTokenResponse(
        accessToken = access, refreshToken = "rt-1", sessionToken = "st-1", role = "REGISTERED", expiresIn = expiresIn,
    )

    /** The backend's answer to a refresh: a new access token for the same session. */
    private val refresh: suspend (String, AccessTokenResponse?) -> ApiResponse = { _, old ->
        asked += old
        Data(token("at-${asked.size + 1}"))
    }

    @Before
    fun makeStore() {
        // The test reads this file directly to check the bytes that were written.
        file = File(RuntimeEnvironment.getApplication().filesDir, "datastore/auth_preferences.pb")
        repository = AccessTokenRepository(j.of(DataStoreFactory.create(AuthPreferencesSerializer.asSerializer()) { file }))
    }

    /**
     * Assumes the repository returns Data holding AuthTokenData; any other result fails the cast.
     */
    private fun read(): AuthTokenData = runBlocking {
        ((repository.getAccessToken("gb", usable, false, refresh) as Data<*>).data as AuthTokenData)
    }

    @Test
    fun theTokenIsStoredEncryptedAndReadBackUntilItExpires() = runBlocking {
        // Taken before saving, so the computed expiry must be at or after before + 3,600,000.
        val before = System.currentTimeMillis()
        assertTrue(repository.saveIfSuccess(Data(token("at-secret-1"))))

        val bytes = file.readBytes()
        // ISO_8859_1 maps every byte to one character, so the search runs over the raw bytes. The
        // token text must not appear in them.
        assertFalse(String(bytes, Charsets.ISO_8859_1).contains("at-secret-1"))
        val record = AuthPreferences.parseFrom(bytes)
        // The stored record must carry version 2 and an IV of 12 bytes.
        assertEquals(2L, record.version)
        assertEquals(12, record.iv.size())

        val saved = read()
        assertEquals("at-secret-1", saved.accessTokenResponse.accessToken)
        assertTrue(saved.expiry >= before + 3_600_000)
        // The saved token was read back without calling refresh.
        assertTrue(asked.isEmpty())
    }

    @Test
    fun anExpiredTokenIsRefreshedWithTheSavedOneAndTheNewOneKept() {
        // saveAccessToken keeps no expiry, so the next read refreshes.
        runBlocking { repository.saveAccessToken(token("at-old")) }
        // The record saved by saveAccessToken is refreshed on read. asked has size 1 when the
        // reply is built, so the new token is "at-2".
        assertEquals("at-2", read().accessTokenResponse.accessToken)
        assertEquals("at-old", asked.single()!!.accessToken)
        // The refreshed token is kept (encrypted) and used while it lasts.
        assertEquals("at-2", read().accessTokenResponse.accessToken)
        // Still one refresh, so the second read used the stored "at-2".
        assertEquals(1, asked.size)
    }

    @Test
    fun aFailedRefreshKeepsTheErrorAndNoToken() = runBlocking {
        val refused: suspend (String, AccessTokenResponse?) -> ApiResponse = { _, _ -> Error(ApiError(401)) }
        // The refusing lambda's Error comes back unchanged as the result.
        val result = repository.forceRefreshAccessToken("gb", usable, false, refused)
        assertEquals(401, (result as Error).error.code)
        // saveIfSuccess returns false for an Error, and the store file is never created.
        assertFalse(repository.saveIfSuccess(result))
        assertFalse(file.exists())
    }
}
