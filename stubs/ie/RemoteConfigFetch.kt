// Stands in for Firebase Remote Config's fetch pieces under their obfuscated names: ie.h_2 the
// ConfigFetchHandler (a = fetchFromBackend, c = its executor, e = the fetched-configs cache client),
// ie.g_2 its FetchResponse (a = status, b = the fetched configs), ie.d_2 the ConfigCacheClient (a = its
// executor; the stored and the in-memory configs). No Firebase backend here: a fetch records the request
// and answers the configs set in [configs] with status 0 (backend updates fetched).
@file:Suppress("ClassName")

package ie

import java.util.Date
import java.util.concurrent.Executor

class g_2(@JvmField val a: Int, @JvmField val b: Map<String, String>?)

class d_2(@JvmField val a: Executor) {
    /** What the storage client holds (written by a5.f_2 kind 5). */
    @Volatile @JvmField var stored: Map<String, String>? = null

    /** The in-memory copy (set by Q2.d_2 kind 18 once the write is done). */
    @Volatile @JvmField var cached: Map<String, String>? = null
}

class h_2(@JvmField val c: Executor, @JvmField val e: d_2) {
    /** The configs the stand-in backend answers. */
    @JvmField val configs: MutableMap<String, String> = LinkedHashMap()

    /** The fetches asked for: installation id, token, time and custom headers. */
    @JvmField val requests: MutableList<List<Any?>> = java.util.concurrent.CopyOnWriteArrayList()

    fun a(installationId: String, installationToken: String, fetchTime: Date, customHeaders: Map<*, *>): g_2 {
        requests.add(listOf(installationId, installationToken, fetchTime, HashMap(customHeaders)))
        return g_2(0, HashMap(configs))
    }
}
