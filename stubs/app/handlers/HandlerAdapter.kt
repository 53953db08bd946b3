// Stands in for the merged Runnable the selection library's builder makes with kind 11 (the haptic
// feedback of a long press on the builder's RecyclerView).
package app.handlers

class HandlerAdapter(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        (target as? app.media2.SelectionTrackerBuilder)?.recyclerView?.performHapticFeedback(0)
    }
}
