// Stand-in for Optimizely Android's Client (network.DatafileDownloader): runs a request with retries.
package network

fun interface DatafileDownloader {
    fun execute(request: Any?, timeout: Int, retries: Int): Any?
}
