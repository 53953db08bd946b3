package logger

import api.HttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The HTTP logger of the backend client: hands each line that OkHttp's logging interceptor writes
 * to the client's [HttpClient.logger], when one is set. [kind] is the selector the callers pass (6).
 */
class MessageLogger(private val kind: Int, private val client: HttpClient) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        client.logger?.invoke(message)
    }
}
