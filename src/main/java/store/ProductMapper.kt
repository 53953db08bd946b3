/*
 * Forwards the compiled-form login screen call to LoginScreenContent. Its sixteen arguments arrive
 * with erased types and are cast or wrapped into the typed forms the content takes. The composer
 * and the two change masks are accepted but not passed on.
 */
package store

import android.view.View
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.login.LoginScreenContent
import app.ui.compose2.ToolbarState

/**
 * The login screen's content (app.login.LoginScreenContent) under the holder name the decompiled
 * restart app.ui.compose.ScreenContent calls, in its compiled form: the sixteen arguments, then the
 * composer and the two change masks.
 */
object ProductMapper {
    /**
     * Each Function0 argument is wrapped in a new lambda that invokes it and casts the result to
     * Any, except onSkip, whose result is not cast. The MutableState casts are unchecked and only
     * relabel the type. The same state objects reach the content, so its writes land in the
     * caller's states.
     */
    @Composable
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun StoreSelectorScreen(
        modifier: Modifier,
        scrollState: ScrollState,
        isEmailValid: Function0<*>,
        isPasswordValid: Function0<*>,
        email: MutableState<*>,
        password: MutableState<*>,
        validation: ToolbarState,
        continueButtonState: MutableState<*>,
        errorMessage: MutableState<*>,
        validationState: MutableState<*>,
        storeSelector: View,
        onForgotPassword: Function0<*>,
        onCreateAccount: Function0<*>,
        showSkip: Boolean,
        onSkip: Function0<*>,
        onLogin: Function0<*>,
        composer: Composer?,
        changed: Int,
        changed1: Int,
    ) = LoginScreenContent(
        modifier,
        scrollState,
        { isEmailValid.invoke() as Any },
        { isPasswordValid.invoke() as Any },
        email as MutableState<String>,
        password as MutableState<String>,
        validation,
        continueButtonState as MutableState<Any?>,
        errorMessage as MutableState<Any?>,
        validationState as MutableState<Any?>,
        storeSelector,
        { onForgotPassword.invoke() as Any },
        { onCreateAccount.invoke() as Any },
        showSkip,
        { onSkip.invoke() },
        { onLogin.invoke() as Any },
    )
}
