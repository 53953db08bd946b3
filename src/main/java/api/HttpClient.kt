package api

import app.network.NetworkConnectivity
import app.usermode.ContextHolder
import com.elvalin.mothership.infrastructure.*
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The backend client: Retrofit over OkHttp. [ClientFactory] builds its three parts (kind 0 the
 * Retrofit builder, kind 1 the OkHttp builder in use, kind 2 the default OkHttp builder with the
 * timeouts and the channel, user-agent, header and logging interceptors); [getService] makes a
 * service of one of the app's Retrofit interfaces.
 */
class HttpClient(
    @JvmField val baseUrl: String,
    @JvmField val clientInfo: ClientInfo,
    @JvmField val channel: NetworkConnectivity,
    @JvmField val appConfig: ContextHolder?,
) {
    /** The app's Moshi: the scalar adapters and the models' adapters. */
    @JvmField
    var moshi: Moshi = api.moshi

    @JvmField
    val callAdapterFactories: List<CallAdapter.Factory> = listOf()

    @JvmField
    val converterFactories: List<Converter.Factory> = listOf(
        ScalarsConverterFactory.create(),
        MoshiConverterFactory.create(moshi),
    )

    /** A builder set here is used instead of [defaultOkHttpBuilder]. */
    @JvmField
    var okHttpBuilder: OkHttpClient.Builder? = null

    @JvmField
    val defaultOkHttpBuilder: Lazy<OkHttpClient.Builder> = lazy(ClientFactory(this, 2) as () -> OkHttpClient.Builder)

    /** Headers sent with every request. */
    @JvmField
    var headers: Map<String, String> = emptyMap()

    /** An interceptor added to every client this makes, such as the auth interceptor. */
    var interceptor: Interceptor? = null

    /** Receives the HTTP log lines; none is set by default. */
    var logger: ((String) -> Unit)? = null

    private val retrofitBuilder: Retrofit.Builder by lazy(ClientFactory(this, 0) as () -> Retrofit.Builder)
    private val clientBuilder: OkHttpClient.Builder by lazy(ClientFactory(this, 1) as () -> OkHttpClient.Builder)

    private val client: OkHttpClient by lazy {
        val builder = clientBuilder
        interceptor?.let { builder.addInterceptor(it) }
        builder.build()
    }

    fun <S> createService(serviceClass: Class<S>): S =
        retrofitBuilder.client(client).build().create(serviceClass)

    fun getService(serviceClass: Class<*>): Any = createService(serviceClass) as Any
}
