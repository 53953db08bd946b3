// Stands in for Crashlytics' HttpGetRequest under the obfuscated name E4.m_2: the url, its query
// parameters, d the request headers; g() performs the request. Crashlytics' settings server cannot be
// had: the request is recorded and answered with no response (code 0, no body).
@file:Suppress("ClassName")

package E4

import standin.VendorCalls

class m_2(@JvmField val a: String, @JvmField val b: Map<String, String>) {
    @JvmField
    val d: HashMap<String, String> = HashMap()

    /** The response: its HTTP code (a) and body (b). */
    class Response(@JvmField val a: Int, @JvmField val b: String?)

    fun g(): Response {
        VendorCalls.record("crashlytics", "settings", a, b, HashMap(d))
        return Response(0, null)
    }
}
