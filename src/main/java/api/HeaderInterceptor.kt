package api

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the client's fixed headers to every request; a header the request already has is kept. */
class HeaderInterceptor : Interceptor {
    @JvmField
    var headers: Map<String, String> = emptyMap()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        for ((name, value) in headers) {
            if (request.header(name) == null) builder.header(name, value)
        }
        return chain.proceed(builder.build())
    }
}
