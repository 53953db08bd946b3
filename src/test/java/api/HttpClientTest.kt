/*
 * Tests the backend client, built from client info, a connectivity monitor and an auth
 * interceptor, against a MockWebServer whose dispatcher answers from the requests it receives.
 * setUp installs the dispatcher, starts the server, sets the emulated network to Wi-Fi and only
 * then builds the client against the server's URL. Each test makes a BasketApi service from the
 * client. The first test checks the basket total and the headers and body of the second request.
 * The second test removes the network and expects the call to fail as a NetworkError without
 * reaching the server.
 */
package api

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import org.robolectric.RuntimeEnvironment
import app.api2.ApiResponse
import app.api2.Data
import app.api2.NetworkError
import app.api3.BasketApi
import app.interceptors.AuthInterceptor
import app.network.NetworkConnectivity
import com.elvalin.mothership.model.LightBasket
import com.elvalin.mothership.model.Quantity
import kotlinx.coroutines.runBlocking
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The backend client as ShopApi makes it (HttpClient with the app's client info, the connectivity
 * monitor and the auth interceptor), against a server whose basket answers are computed from the
 * requests it gets.
 */
@RunWith(RobolectricTestRunner::class)
class HttpClientTest {
    private val server = MockWebServer()
    private val basket = HashMap<String, Int>()
    private lateinit var context: Context
    private lateinit var client: HttpClient

    @Before
    fun setUp() {
        // Only a PUT to the light-basket path carrying exactly "Bearer token-1" is answered with
        // 200. Every other request gets 401, so a wrong path, method or header shows up as a
        // rejection.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.url.encodedPath
                val match = Regex("/api/resources/([^/]+)/basket/light/([^/]+)").matchEntire(path)
                if (request.method == "PUT" && match != null && request.headers["Authorization"] == "Bearer token-1") {
                    val quantity = Regex("\"quantity\":(\\d+)").find(request.body!!.utf8())!!.groupValues[1].toInt()
                    basket[match.groupValues[2]] = quantity
                    // The id is the first path group plus "-basket", so store "gb" gives
                    // "gb-basket".
                    val body = """{"id":"${match.groupValues[1]}-basket","totalQuantity":${basket.values.sum()}}"""
                    return MockResponse.Builder().code(200).body(body).build()
                }
                return MockResponse.Builder().code(401).body("""{"message":"rejected"}""").build()
            }
        }
        server.start()
        context = RuntimeEnvironment.getApplication()
        // Connectivity is on by default here; the offline test switches it off later.
        setWifi(true)
        // As ShopApi builds its client.
        client = HttpClient(server.url("/").toString(), ClientInfo("CTMagic", "1.0", Build.MANUFACTURER, Build.MODEL), NetworkConnectivity(context), null)
        client.interceptor = AuthInterceptor(4)
    }

    @After
    fun tearDown() {
        server.close()
    }

    private fun setWifi(on: Boolean) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Capabilities with no transport added stand for "no network" when `on` is false. They are
        // set on the manager's current active network.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    @Test
    fun basketQuantityReachesTheServerWithTokenAndUserAgent() = runBlocking {
        val service = client.createService(BasketApi::class.java)
        service.updateBasketProductQuantity("token-1", "gb", "SKU1", Quantity(2))
        val response = service.updateBasketProductQuantity("token-1", "gb", "SKU2", Quantity(3))

        assertEquals(LightBasket("gb-basket", 5), response.body())
        // takeRequest returns requests in arrival order, so this discards the SKU1 PUT and the
        // next call gets the SKU2 one.
        server.takeRequest()
        val request = server.takeRequest()
        assertEquals("PUT", request.method)
        assertEquals("Bearer token-1", request.headers["Authorization"])
        // The expected agent joins the client info with Build.MANUFACTURER and Build.MODEL.
        assertEquals("Okhttp/4.12.0/${Build.MANUFACTURER}/${Build.MODEL} ShopApp CTMagic/1.0", request.headers["User-Agent"])
        assertEquals("""{"quantity":3}""", request.body!!.utf8())
    }

    @Test
    fun withoutANetworkTheCallFailsAsANetworkErrorBeforeSending() = runBlocking {
        setWifi(false)
        val service = client.createService(BasketApi::class.java)
        val result = ApiResponse.safeCall { Data(service.updateBasketProductQuantity("token-1", "gb", "SKU1", Quantity(1))) }

        assertTrue(result.toString(), result is NetworkError)
        // A request count of zero shows that the failure happened before anything was sent.
        assertEquals(0, server.requestCount)
    }
}
