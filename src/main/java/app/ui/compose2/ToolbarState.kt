package app.ui.compose2

import formfield.EditTextValidation

/**
 * A screen model whose button state the toolbar screens refresh when the inputs change: the form
 * fields' re-check under the name the biometric screens give it (by default [validate]).
 */
interface ToolbarState : EditTextValidation {
    fun updateBiometricStatus() = validate()
}
