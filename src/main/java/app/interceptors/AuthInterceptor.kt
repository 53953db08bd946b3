package app.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The backend client's authorisation interceptor ([kind] 4): an Authorization header that carries
 * a bare token gets the "Bearer " scheme; a header that already names a scheme is sent as it is.
 */
class AuthInterceptor(private val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val authorization = request.header("Authorization")
        if (kind == 4 && !authorization.isNullOrBlank() && !authorization.contains(' ')) {
            return chain.proceed(request.newBuilder().header("Authorization", "Bearer $authorization").build())
        }
        return chain.proceed(request)
    }
}
