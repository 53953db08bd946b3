// Stands in for Optimizely's HTTP Client (app.network.RequestClient): runs a request with a timeout
// (seconds) and retries; the request itself opens the connection.
package app.network

/** A request the client runs (Client.Request). */
fun interface ClientRequest {
    fun execute(): Any?
}

class RequestClient {
    fun execute(request: ClientRequest, timeout: Int, retries: Int): Any? {
        var attempt = 0
        while (true) {
            val result = try {
                request.execute()
            } catch (e: java.io.IOException) {
                null
            }
            if (result != null || attempt >= retries) return result
            attempt++
        }
    }
}
