package app.callbacks

/** A value held until it is handed on (SwitchCallback kind 0 reads [value]). */
class PendingEventHolder(@JvmField var value: Any?)

/** Takes the value a [PendingEventHolder] held (SwitchCallback kind 0 hands it on through [deliver]). */
fun interface PendingEventDispatcher {
    fun deliver(value: Any?)
}
