// Stand-ins for Compose runtime internals the cleanup lambdas use: BroadcastFrameClock (its awaiters under
// a lock), the recomposer's state (CompositionHost), a read observer and FloatState.
package runtime

import java.util.concurrent.atomic.AtomicInteger

class FrameAwaiter(@JvmField val onFrame: (Long) -> Any?)

class FrameClock {
    @JvmField val lock = Any()
    @JvmField val awaiters: MutableList<Any?> = ArrayList()
    @JvmField val hasAwaiters = AtomicInteger(0)
}

enum class CompositionState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

class StateCell<T>(@JvmField var value: T) {
    fun update(next: T) { value = next }
}

class CompositionHost {
    @JvmField val lock = Any()
    @JvmField var closeCause: Throwable? = null
    @JvmField val state = StateCell(CompositionState.Idle)
}

interface ReadRecorder {
    fun recordRead(value: Any?)
}

interface FloatState {
    fun floatValue(): Float
}
