// Stand-in for Tag Manager's network client (HttpUrlConnectionNetworkClient, a merged class R8 named;
// kind 13) under the name app.dispatch.TaskRunnable's network loader uses: fetch(url) opens the URL
// and hands back the body of a 200; a 404 throws FileNotFoundException, a 503 ResourceException, any
// other status IOException. close() drops the connection.
package app.preferences

import script.ops.ResourceException
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class Fetcher(val kind: Int, val flag: Boolean) {
    @JvmField
    var connection: HttpURLConnection? = null

    @Throws(IOException::class)
    fun fetch(url: String): InputStream {
        val c = URL(url).openConnection() as HttpURLConnection
        c.readTimeout = 20000
        c.connectTimeout = 20000
        connection = c
        val code = c.responseCode
        if (code == 200) return c.inputStream
        val message = "Bad response code: $code"
        when (code) {
            404 -> throw FileNotFoundException(message)
            503 -> throw ResourceException(message)
            else -> throw IOException(message)
        }
    }

    fun close() {
        connection?.disconnect()
        connection = null
    }
}
