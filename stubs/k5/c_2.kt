// Stands in for Jetpack Compose's PointerInputChangeEventProducer (androidx.compose.ui.input.pointer)
// under the obfuscated name k5.c_2: t turns a PointerInputEvent into the changes of each pointer against
// what it remembers of that pointer from the event before (a, cleared on cancel).
@file:Suppress("ClassName")

package k5

import androidx.compose.ui.input.pointer.InternalPointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputData

class c_2() {
    /** As kotlin-reflect's KotlinClassFinder.Result.KotlinClass (app.bridge.TypedHolder): the class found. */
    @JvmField var klass: Any? = null

    constructor(klass: Any?) : this() {
        this.klass = klass
    }

    @JvmField
    val a: w.p_2<PointerInputData> = w.p_2()

    /** produce(pointerInputEvent, positionCalculator) */
    fun t(event: E4.e_2, positionCalculator: O0.x_2): InternalPointerEvent {
        val changes = w.p_2<PointerInputChange>()
        for (data in event.b) {
            val position = positionCalculator.screenToLocal(data.position)
            val previous = a.get(data.id)
            val change = PointerInputChange(
                data.id, data.down, previous?.down ?: false, position, previous?.position ?: position, data.type
            )
            changes.put(data.id, change)
            if (data.down) a.put(data.id, PointerInputData(data.uptime, position, true)) else a.remove(data.id)
        }
        return InternalPointerEvent(changes, event)
    }
}
