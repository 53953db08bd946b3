// Stands in for the app's backend (https://api.shop.example, https://api.storefront.example) and
// its Algolia search service, which can't be had here: starts BackendServer and SearchServer on
// free loopback ports over the data in stubs/server/data and points the app at them through the
// system properties that the app reads where those base URLs stand.
package server

object ReplacementServers {
    /** Read in place of "https://api.shop.example" (app/api/DispatchFunction.kt). */
    const val API_URL = "magic.api.url"

    /** Read in place of "https://api.storefront.example" (app/functions/SwitchFunction0.kt). */
    const val STOREFRONT_URL = "magic.storefront.url"

    /** The Algolia host the search client's default host list yields when this is set. */
    const val SEARCH_URL = "magic.search.url"

    class Urls(val api: String, val storefront: String, val search: String)

    private var backend: BackendServer? = null
    private var search: SearchServer? = null
    private var urls: Urls? = null

    /** The running backend (its state, as tests read it), or null while stopped. */
    @JvmStatic
    val backendServer: BackendServer? get() = backend

    /** Starts both servers (once; later calls return the running ones) and sets the three properties. */
    @JvmStatic
    @Synchronized
    fun start(): Urls {
        urls?.let { return it }
        val data = ServerData(ServerData.locate())
        val b = BackendServer(data).start()
        val s = SearchServer(data).start()
        backend = b
        search = s
        // The storefront host serves the same backend: the app sends it the same kind of calls.
        return Urls(b.baseUrl, b.baseUrl, s.baseUrl).also { u ->
            System.setProperty(API_URL, u.api)
            System.setProperty(STOREFRONT_URL, u.storefront)
            System.setProperty(SEARCH_URL, u.search)
            urls = u
        }
    }

    /** Stops both servers, forgets their state and clears the properties (the app goes back to its literals). */
    @JvmStatic
    @Synchronized
    fun stop() {
        backend?.stop()
        search?.stop()
        backend = null
        search = null
        urls = null
        listOf(API_URL, STOREFRONT_URL, SEARCH_URL).forEach { System.clearProperty(it) }
    }

    /** Runs the servers on their own until the process is stopped, printing where they listen. */
    @JvmStatic
    fun main(args: Array<String>) {
        val u = start()
        println("backend ${u.api}\nsearch  ${u.search}")
        Thread.currentThread().join()
    }
}
