// Stands in for the first-commit app/bridge/TypedHolder.kt while it stays on left-out.txt (drop this when
// that file comes in): the element callback app.dispatch6.DeferredAction hands each set element to (accept).
package app.bridge

open class TypedHolder(private val onElement: (Any?) -> Unit = {}) {
    fun accept(element: Any?) = onElement(element)
}
