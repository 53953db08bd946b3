// Stands in for the merged Runnable the selection library's builder makes: kind 17 starts the
// gesture selector's range gesture, kind 18 sets the touch interceptor's disallow flag.
package app.callbacks

class ActionCallback(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        if (kind == 18) (target as app.media2.TouchInterceptor).disallowIntercept = true
    }
}
