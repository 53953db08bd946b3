// Stand-in support (no outside library): the one list where every vendor SDK stand-in in stubs/
// records what the app sent it, so tests can read what reached Braze, Firebase, AppsFlyer and the rest.
package standin

import java.io.File

/** One call the app made into a vendor SDK stand-in: which SDK, which member, with what. */
data class VendorCall(val sdk: String, val name: String, val args: List<Any?>)

object VendorCalls {
    private val calls = mutableListOf<VendorCall>()

    @JvmStatic
    fun record(sdk: String, name: String, vararg args: Any?) {
        synchronized(calls) { calls.add(VendorCall(sdk, name, args.toList())) }
    }

    /** Everything recorded so far, oldest first. */
    @JvmStatic
    fun all(): List<VendorCall> = synchronized(calls) { calls.toList() }

    /** What one SDK ("braze", "firebase", "appsflyer", ...) received. */
    @JvmStatic
    fun of(sdk: String): List<VendorCall> = all().filter { it.sdk == sdk }

    @JvmStatic
    fun clear() = synchronized(calls) { calls.clear() }

    /**
     * A data or settings file shipped beside a stand-in (under stubs/), or the one the system
     * property [property] names, so a run can give its own.
     */
    @JvmStatic
    fun dataFile(property: String, besideStandIn: String): File? {
        System.getProperty(property)?.let { return File(it).takeIf(File::isFile) }
        var dir: File? = File(System.getProperty("user.dir") ?: ".").absoluteFile
        while (dir != null) {
            val f = File(dir, "stubs/$besideStandIn")
            if (f.isFile) return f
            dir = dir.parentFile
        }
        return null
    }
}
