package app.events

import android.view.View

/** A compose host view as the focus actions see it: its focus state and its saved-state capture. */
interface SheetStateHost {
    val isFocused: Boolean
    fun hasFocus(): Boolean
    fun findFocus(): View?
    fun clearFocus()
    fun captureState(): Any?
    /** The GraphicsContext the host's layers are made from. */
    val graphicsContext: Any?
    /** View.setImportantForAutofill: whether the host's content takes part in autofill. */
    fun setImportantForAutofill(mode: Int)
}
