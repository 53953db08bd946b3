// Stands in for Jetpack Compose's pointer-input plumbing (androidx.compose.ui.input.pointer): the data of
// one pointer in a PointerInputEvent (E4.e_2), what the change producer remembers of a pointer between
// events, and InternalPointerEvent (c the changes by pointer id, b suppressMovementConsumption). No
// pointer input reaches a composition on its own here; a run hands events in.
package androidx.compose.ui.input.pointer

class PointerInputEventData(
    val id: Long,
    val uptime: Long,
    /** position, a packed Offset */
    val position: Long,
    val down: Boolean,
    val type: Int = 1,
)

class PointerInputData(val uptime: Long, val position: Long, val down: Boolean)

class InternalPointerEvent(
    @JvmField val c: w.p_2<PointerInputChange>,
    @JvmField val a: E4.e_2,
) {
    @JvmField
    var b: Boolean = false
}
