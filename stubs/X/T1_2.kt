// Stands in for Jetpack Compose Material 3's SheetState (the state of a modal bottom sheet) under the
// obfuscated name X.T1_2 the decompiled Java uses. No sheet is drawn or animated here: hide() moves
// the state to hidden at once, so the coroutine that awaits it never suspends.
@file:Suppress("ClassName")

package X

import kotlin.coroutines.Continuation

class T1_2(initialValue: SheetValue = SheetValue.Hidden) {
    /** SheetValue */
    enum class SheetValue { Hidden, Expanded, PartiallyExpanded }

    var currentValue: SheetValue = initialValue
        private set

    val isVisible: Boolean get() = currentValue != SheetValue.Hidden

    /** suspend fun hide() in its compiled form (the continuation passed last, as the decompiled code calls it). */
    fun hide(continuation: Continuation<*>): Any? {
        currentValue = SheetValue.Hidden
        return Unit
    }
}
