// Stands in for Jetpack Compose's pointer input (androidx.compose.ui.input.pointer) under the
// obfuscated package H0: q_2 PointerInputChange, o_2 the PointerEvent helpers (a
// changedToDownIgnoreConsumed, g positionChangeInternal), g_2 NodeParent of the hit paths (a its
// children), f_2 Node (one modifier node on the hit path of the pointers it keeps; c dispatchCancel).
@file:Suppress("ClassName")

package H0

import androidx.compose.ui.input.pointer.InternalPointerEvent

typealias q_2 = androidx.compose.ui.input.pointer.PointerInputChange

object o_2 {
    @JvmStatic
    fun a(change: q_2): Boolean = !change.previousPressed && change.pressed

    /** The position change as a packed Offset; zero when it was consumed and consumption counts. */
    @JvmStatic
    fun g(change: q_2, ignoreConsumed: Boolean): Long {
        if (!ignoreConsumed && change.isConsumed) return 0L
        val dx = u0.b_2.d(change.position) - u0.b_2.d(change.previousPosition)
        val dy = u0.b_2.e(change.position) - u0.b_2.e(change.previousPosition)
        return (java.lang.Float.floatToRawIntBits(dx).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(dy).toLong() and 0xFFFFFFFFL)
    }
}

open class g_2 {
    @JvmField
    val a: d0.e_2<f_2> = d0.e_2(arrayOfNulls(16))

    /** The child for [node], made when there is none. */
    fun childFor(node: o0.o_2): f_2 {
        for (i in 0 until a.c) {
            val child = a.a[i]!!
            if (child.modifierNode === node) return child
        }
        val child = f_2(node)
        a.c(child)
        return child
    }

    /** dispatchChanges: true when a node on a path holds a pointer of the event. */
    open fun dispatch(event: InternalPointerEvent): Boolean {
        var dispatched = false
        for (i in 0 until a.c) {
            if (a.a[i]!!.dispatch(event)) dispatched = true
        }
        return dispatched
    }
}

class f_2(val modifierNode: o0.o_2) : g_2() {
    val pointerIds = LinkedHashSet<Long>()
    var cancelled = false

    override fun dispatch(event: InternalPointerEvent): Boolean {
        val mine = pointerIds.any { event.c.containsKey(it) }
        val below = super.dispatch(event)
        return mine || below
    }

    /** dispatchCancel: this node and those below it let go of their pointers. */
    fun c() {
        for (i in 0 until a.c) a.a[i]!!.c()
        pointerIds.clear()
        cancelled = true
    }
}
