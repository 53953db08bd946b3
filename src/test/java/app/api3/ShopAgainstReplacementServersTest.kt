package app.api3

import com.elvalin.mothership.model.AddBasketProductSimple
import com.elvalin.mothership.model.AuthData
import com.elvalin.mothership.model.Error
import com.elvalin.mothership.model.Quantity
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import server.ReplacementServers

/**
 * The shop's sign-in and basket jobs against the replacement backend, through the app's own
 * BasketApi and its Moshi models (the AuthApi client is not in the build yet, so sign-in posts the
 * app's AuthData with OkHttp and reads the answer with the app's Error model).
 */
@RunWith(RobolectricTestRunner::class)
class ShopAgainstReplacementServersTest {
    // Like the app's own builder: generated adapters first, the reflective Kotlin factory last.
    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    private val http = OkHttpClient()
    private val json = "application/json".toMediaType()
    private lateinit var baseUrl: String
    private lateinit var basketApi: BasketApi

    @Before
    fun startServers() {
        ReplacementServers.start()
        // The app reads this setting where its base URL literal stands.
        baseUrl = System.getProperty(ReplacementServers.API_URL)
        basketApi = Retrofit.Builder().baseUrl("$baseUrl/").client(http)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
            .create(BasketApi::class.java)
    }

    @After
    fun stopServers() = ReplacementServers.stop()

    private fun post(path: String, body: String, bearer: String? = null) = http.newCall(
        Request.Builder().url("$baseUrl/$path").post(body.toRequestBody(json))
            .apply { if (bearer != null) header("Authorization", "Bearer $bearer") }.build()
    ).execute()

    private fun guestToken(): String = post("auth-service/gb/token", "").use { response ->
        moshi.adapter(Map::class.java).fromJson(response.body!!.string())!!["access_token"] as String
    }

    private fun signIn(username: String, password: String) =
        post("auth-service/gb/login", moshi.adapter(AuthData::class.java).toJson(AuthData(username, password)), guestToken())

    @Test
    fun wrongPasswordGivesTheErrorTheAppParses() {
        signIn("ada@shop.example", "not-her-password").use { response ->
            assertEquals(401, response.code)
            val error = moshi.adapter(Error::class.java).fromJson(response.body!!.string())!!
            assertEquals("Incorrect username or password.", error.message)
            assertEquals(listOf("invalid.credentials"), error.causes)
        }
        // An account that must change its password says so in causes, which the app turns into its -1000 code.
        signIn("reset@shop.example", "OldPassword1").use { response ->
            val error = moshi.adapter(Error::class.java).fromJson(response.body!!.string())!!
            assertEquals(listOf("password.reset.required"), error.causes)
        }
        signIn("Ada@shop.example", "Glow2024").use { response -> assertEquals(200, response.code) }
    }

    @Test
    fun addingBySkuRaisesTheBasketCountAndStockBoundsTheQuantity() = runBlocking {
        val token = "Bearer ${guestToken()}"
        assertEquals(0, basketApi.getBasketCount("gb", token).body()!!.totalQuantity)

        assertTrue(basketApi.addBasketProduct(token, "gb", "LIP-PT-01", AddBasketProductSimple(2)).isSuccessful)
        assertTrue(basketApi.addBasketProduct(token, "gb", "MSC-BK-01", AddBasketProductSimple(1)).isSuccessful)
        assertEquals(3, basketApi.getBasketCount("gb", token).body()!!.totalQuantity)

        val tooMany = basketApi.updateBasketProductQuantity(token, "gb", "MSC-BK-01", Quantity(5))
        assertFalse(tooMany.isSuccessful)
        val error = moshi.adapter(Error::class.java).fromJson(tooMany.errorBody()!!.string())!!
        assertEquals("quantity", error.validationErrors!!.single().fieldName)

        assertEquals(4, basketApi.updateBasketProductQuantity(token, "gb", "MSC-BK-01", Quantity(2)).body()!!.totalQuantity)
        assertEquals(401, basketApi.getBasketCount("gb", "Bearer not-a-token").code())
    }
}
