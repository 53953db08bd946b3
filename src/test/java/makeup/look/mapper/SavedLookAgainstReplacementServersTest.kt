/*
 * Saves a beauty-profile look to the replacement backend and reads it back through MyLookApi and
 * LookStateMapper. Each test first gets a guest bearer token from the auth service. It then calls
 * a Retrofit MyLookApi built with a Moshi converter against the URL the servers publish as a
 * system property. readLook wraps the read in ApiResponse.safeCall, turning a successful response
 * into Data and any other status into Error carrying the HTTP code. LookStateMapper then maps the
 * result to UserLookData, ErrorState or ResetState.
 */
package makeup.look.mapper

import api.ApiError
import app.account3.ErrorState
import app.account3.ResetState
import app.account3.UserLookData
import app.api2.ApiResponse
import app.api2.Data
import app.api2.Error
import app.api2.NetworkError
import app.api3.MyLookApi
import com.elvalin.mothership.model.MyLook
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import server.ReplacementServers

/**
 * Beauty profile: the look the favourite-look and skin-type quizzes save is read back from the
 * replacement backend through the app's MyLookApi and LookStateMapper, which gives the profile's
 * skin tone, skin type and favourite look.
 */
@RunWith(RobolectricTestRunner::class)
class SavedLookAgainstReplacementServersTest {
    /**
     * addLast places the reflective Kotlin factory after Moshi's built-in factories, so reflection
     * only serves types nothing earlier handles.
     */
    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    private val http = OkHttpClient()
    /**
     * Set from the system property that ReplacementServers.start fills in, so it is only valid
     * after startServers has run.
     */
    private lateinit var baseUrl: String
    private lateinit var lookApi: MyLookApi

    @Before
    fun startServers() {
        ReplacementServers.start()
        baseUrl = System.getProperty(ReplacementServers.API_URL)
        // Retrofit rejects a base URL whose path does not end in a slash, hence the appended "/".
        lookApi = Retrofit.Builder().baseUrl("$baseUrl/").client(http)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
            .create(MyLookApi::class.java)
    }

    @After
    fun stopServers() = ReplacementServers.stop()

    /**
     * Posts an empty JSON body to the guest token endpoint and reads access_token from the reply
     * as an untyped map. It prefixes "Bearer " so the result can go straight into the API calls,
     * and use closes the response even if parsing throws.
     */
    private fun guestToken(): String = http.newCall(
        Request.Builder().url("$baseUrl/auth-service/gb/token").post("".toRequestBody("application/json".toMediaType())).build()
    ).execute().use { response ->
        "Bearer " + moshi.adapter(Map::class.java).fromJson(response.body!!.string())!!["access_token"] as String
    }

    private suspend fun readLook(token: String): ApiResponse = ApiResponse.safeCall {
        val response = lookApi.getMyLook(token, "gb")
        if (response.isSuccessful) Data(response.body()) else Error(ApiError(code = response.code()))
    }

    @Test
    fun savedLookComesBackAsTheProfilesToneTypeAndLook() = runBlocking {
        val token = guestToken()
        // Each enum is stored as its value string, the form the quizzes save, and the mapper must
        // turn each string back into the same enum constant.
        val saved = MyLook(skinTone = SkinTone.MEDIUM.value, skinType = SkinType.OILY.value, favouriteLook = FavouriteLook.ROCK_CHICK.value)
        assertTrue(lookApi.updateMyLook(token, "gb", saved).isSuccessful)

        val look = LookStateMapper().map(readLook(token)) as UserLookData

        assertEquals(SkinTone.MEDIUM, look.skinTone)
        assertEquals(SkinType.OILY, look.skinType)
        assertEquals(FavouriteLook.ROCK_CHICK, look.favouriteLook)
    }

    @Test
    fun aLookNotYetTakenOrUnknownGivesNone() = runBlocking {
        val token = guestToken()
        // "pillow-talk" is expected to match no FavouriteLook value, and skin tone and type are
        // left unset, so all three must map to NONE.
        lookApi.updateMyLook(token, "gb", MyLook(favouriteLook = "pillow-talk"))

        val look = LookStateMapper().map(readLook(token)) as UserLookData

        assertEquals(FavouriteLook.NONE, look.favouriteLook)
        assertEquals(SkinTone.NONE, look.skinTone)
        assertEquals(SkinType.NONE, look.skinType)
    }

    @Test
    fun aRejectedTokenIsAnErrorAndNoNetworkResets() = runBlocking {
        // The backend refuses the made-up token with 401, which must reach ErrorState through
        // Error(ApiError(code)) unchanged.
        val error = LookStateMapper().map(readLook("Bearer not-a-token"))
        assertEquals(401, (error as ErrorState).error.code)
        // A NetworkError, built here without any call, must map to the single ResetState.INSTANCE,
        // compared by identity.
        assertSame(ResetState.INSTANCE, LookStateMapper().map(NetworkError("offline")))
    }
}
