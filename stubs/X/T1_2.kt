// Stands in for Jetpack Compose Material 3's SheetState (the state of a modal bottom sheet) under the
// obfuscated name X.T1_2 the decompiled Java uses. No sheet is drawn or animated here: hide() and
// animateTo (its companion, as the compiled sheet actions call it) move the state at once, so the
// coroutine that awaits them never suspends. No layout is measured: the sheet's draggable state has an
// anchor for every value.
@file:Suppress("ClassName")

package X

import kotlin.coroutines.Continuation

class T1_2(initialValue: SheetValue = SheetValue.Hidden) {
    /** SheetValue */
    enum class SheetValue { Hidden, Expanded, PartiallyExpanded }

    var currentValue: SheetValue = initialValue
        private set

    val isVisible: Boolean get() = currentValue != SheetValue.Hidden

    /** The sheet's anchored-draggable state: currentAnchors() the anchors laid out, by value. */
    val draggableState = DraggableState()

    class DraggableState {
        fun currentAnchors(): Anchors = Anchors(SheetValue.values().associateWith { 0f })
    }

    class Anchors(val anchorMap: Map<SheetValue, Float>)

    companion object {
        /** SheetState.animateTo(target) in the static form the sheet actions call: the sheet is at [target] at once. */
        suspend fun animateTo(state: T1_2, target: SheetValue) {
            state.currentValue = target
        }
    }

    /** suspend fun hide() in its compiled form (the continuation passed last, as the decompiled code calls it). */
    fun hide(continuation: Continuation<*>): Any? {
        currentValue = SheetValue.Hidden
        return Unit
    }
}
