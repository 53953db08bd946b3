// Stand-in for Compose UI's AndroidComposeView internals under the name the tree uses
// (composehost.ComposeHostView): the callbacks waiting for the next layout pass, and the focus move
// it posts.
package composehost

import android.content.Context
import android.widget.FrameLayout

open class ComposeHostView(context: Context) : FrameLayout(context) {
    /** Callbacks run (and removed) at the next layout pass. */
    @JvmField
    val pendingCallbacks: MutableList<(() -> Any?)?> = ArrayList()

    /** The focus directions posted so far, in order. */
    val postedFocusMoves: MutableList<Int> = ArrayList()

    /** Posts a focus move in [direction] to run after the current event. */
    fun postDelayedProcessProjectTask(direction: Int) {
        postedFocusMoves.add(direction)
        post {
            val focused = findFocus() ?: return@post
            val next = focused.focusSearch(direction) ?: return@post
            next.requestFocus(direction)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val callbacks = ArrayList(pendingCallbacks)
        pendingCallbacks.clear()
        callbacks.forEach { it?.invoke() }
    }
}
