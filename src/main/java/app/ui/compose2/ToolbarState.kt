package app.ui.compose2

/** A screen model whose button state the toolbar screens refresh when the inputs change. */
interface ToolbarState {
    fun updateBiometricStatus()
}
