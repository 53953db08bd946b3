package app.store

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.account.AccountProfileScreen
import app.account3.RegisterMutableData
import app.flow.ResultListener
import app.ui.button.ButtonState
import app.ui.compose2.ToolbarState
import com.elvalin.magic.view.me.StoreSelectorItem
import widget.InputState

/**
 * The sign-up form with its store selector, in the form the account restart lambda (LambdaAdapter
 * kind 2) calls it: the form of [form] with the email/password checks, the screen's validation,
 * the outcome of the last attempt ([inputState]), the submit button's state, the error text, the
 * store selector view, the screen's result listener and the submit action. It is
 * AccountProfileScreen's form (the form scrolls with [scrollState], so no padding is added).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun StoreSelection(
    scrollState: ScrollState,
    form: RegisterMutableData,
    isEmailValid: Function0<*>,
    isPasswordValid: Function0<*>,
    validation: ToolbarState,
    inputState: b0.h0_2,
    submitState: app.bridge.Z_2,
    errorText: b0.h0_2,
    storeSelector: StoreSelectorItem,
    resultListener: ResultListener?,
    onSubmit: Function0<*>,
    composer: Composer,
    changed: Int,
    default: Int,
) = AccountProfileScreen(
    PaddingValues(),
    form,
    isEmailValid as () -> Boolean,
    isPasswordValid as () -> Boolean,
    validation,
    inputState as MutableState<InputState>,
    submitState as MutableState<ButtonState>,
    errorText as MutableState<String>,
    storeSelector,
    resultListener,
    { onSubmit.invoke() },
    composer,
    changed,
    default,
)
