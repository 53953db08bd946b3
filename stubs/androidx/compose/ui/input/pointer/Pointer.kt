// Stands in for Jetpack Compose (androidx.compose.ui.input.pointer): the pointer event types a
// gesture handler reads. No pointer input reaches a composition here; a test hands events in.
package androidx.compose.ui.input.pointer

enum class PointerEventPass { Initial, Main, Final }

class PointerInputChange(
    val id: Long,
    val pressed: Boolean,
    val previousPressed: Boolean,
    /** position and previousPosition, packed Offsets (x in the high 32 bits, y in the low ones) */
    val position: Long = 0L,
    val previousPosition: Long = position,
    /** PointerType: 0 unknown, 1 touch, 2 mouse, 3 stylus, 4 eraser */
    val type: Int = 1,
) {
    // The obfuscated names the decompiled pointer-input code reads: a id, c position, d pressed,
    // h previousPressed, i type, b() isConsumed.
    val a: Long get() = id
    val c: Long get() = position
    val d: Boolean get() = pressed
    val h: Boolean get() = previousPressed
    val i: Int get() = type

    fun b(): Boolean = isConsumed

    var isConsumed: Boolean = false
        private set

    fun consume() {
        isConsumed = true
    }
}

fun PointerInputChange.changedToDown(): Boolean = !isConsumed && !previousPressed && pressed

@JvmInline
value class PointerButtons(val packedValue: Int)

val PointerButtons.isPrimaryPressed: Boolean get() = packedValue and 1 != 0
val PointerButtons.isSecondaryPressed: Boolean get() = packedValue and 2 != 0

class PointerEvent(val changes: List<PointerInputChange>, val buttons: PointerButtons = PointerButtons(0))

/** The scope a pointer-input block awaits its events in. */
interface AwaitPointerEventScope {
    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent
}
