// Stands in for androidx.recyclerview.selection.ResetManager (kind 10): on a reset request every
// registered resettable is reset; its observer watches the tracker, its listener the touch events.
package app.reset

class ResetManager(@JvmField val kind: Int) {
    private val resetHandlers = ArrayList<Any?>()

    @JvmField
    val observer: selection.ItemSelectionObserver<Any?> = object : selection.ItemSelectionObserver<Any?>() {}

    @JvmField
    val listener: Any? = this

    fun add(handler: Any?) {
        resetHandlers.add(handler)
    }
}
