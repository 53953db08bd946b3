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
    /** The hover-exit check (TaskRunnable kind 6): a pending flag, the stored hover event, its dispatch. None here by default. */
    var isHoverPending: Boolean
        get() = false
        set(value) {}
    val hoverEvent: android.view.MotionEvent? get() = null
    fun onHoverExit(event: android.view.MotionEvent) {}
}
