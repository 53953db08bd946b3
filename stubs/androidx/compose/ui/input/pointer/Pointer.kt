// Stands in for Jetpack Compose (androidx.compose.ui.input.pointer): the pointer event types a
// gesture handler reads. No pointer input reaches a composition here; a test hands events in.
package androidx.compose.ui.input.pointer

enum class PointerEventPass { Initial, Main, Final }

class PointerInputChange(
    val id: Long,
    val pressed: Boolean,
    val previousPressed: Boolean,
) {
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
