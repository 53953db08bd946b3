// Stands in for Hilt's FragmentGetContextFix check under the name the Hilt-style fragment bases call it
// by (app.common.Dimension.isHiltCompatible): whether the fragment getContext fix is disabled.
// The same obfuscated holder also names the app's change-password form (ChangePasswordContent), which
// hands on to the app's composable in com.elvalin.magic.view.me.
package app.common

import android.content.Context

object Dimension {
    @JvmStatic
    fun isHiltCompatible(context: Context?): Boolean = flags.ContextFixFlags.isGetContextFixDisabled(context)

    /** The app's change-password form under this holder's name (see com.elvalin.magic.view.me.ChangePasswordContent). */
    @JvmStatic
    fun ChangePasswordContent(
        newPassword: androidx.compose.runtime.MutableState<String>,
        confirmPassword: androidx.compose.runtime.MutableState<String>,
        newPasswordError: androidx.compose.runtime.MutableState<String>,
        confirmPasswordError: androidx.compose.runtime.MutableState<String>,
        onNewPasswordChange: Function0<*>,
        onConfirmPasswordChange: Function0<*>,
        validation: formfield.EditTextValidation,
        validationState: androidx.compose.runtime.MutableState<widget.InputState>,
        submitState: androidx.compose.runtime.MutableState<app.ui.button.ButtonState>,
        currentPassword: androidx.compose.runtime.MutableState<String>,
        onSubmit: Function0<*>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        default: Int,
    ) = com.elvalin.magic.view.me.ChangePasswordContent(
        newPassword, confirmPassword, newPasswordError, confirmPasswordError, onNewPasswordChange, onConfirmPasswordChange,
        validation, validationState, submitState, currentPassword, onSubmit, composer, changed, default,
    )
}
