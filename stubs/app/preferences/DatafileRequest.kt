// Stands in for a class R8 merged under the name app.preferences.DatafileRequest: Optimizely's
// datafile download request (datafileClient, url: execute fetches the datafile, null on a non-200
// status) and a screen's view binding (root, composeView).
package app.preferences

import app.network.ClientRequest
import java.net.HttpURLConnection
import java.net.URL

class DatafileRequest : ClientRequest {
    var datafileClient: Any? = null
    var url: String? = null
    var root: Any? = null
    var composeView: Any? = null

    override fun execute(): Any? {
        val connection = URL(url).openConnection() as HttpURLConnection
        return try {
            if (connection.responseCode in 200..299) connection.inputStream.bufferedReader().use { it.readText() } else null
        } finally {
            connection.disconnect()
        }
    }
}
