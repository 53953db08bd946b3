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

    // The decompiled pointer-input code (app.tabs.TabLayoutMediator.process) names Compose's HitPathTracker
    // E4.m_2 too: c its root (H0.g_2), c(pointerId, hitResult, isDown) addHitPath, f dispatchChanges.
    @JvmField
    val c: Any? = H0.g_2()

    /** addHitPath: each node of the hit, outermost first, gets a path node holding the pointer. */
    fun c(pointerId: Long, hitResult: N0.r_2, isDown: Boolean) {
        var parent = c as H0.g_2
        val nodes = hitResult.a
        for (i in 0 until nodes.c) {
            val child = parent.childFor(nodes.a[i]!!)
            child.pointerIds.add(pointerId)
            parent = child
        }
    }

    /** dispatchChanges: true when some node on a hit path took the event's pointers. */
    fun f(event: androidx.compose.ui.input.pointer.InternalPointerEvent, isInBounds: Boolean): Boolean =
        (c as H0.g_2).dispatch(event)
}
