// Stands in for Jetpack Compose under an obfuscated holder that R8 merged: the Compose members of
// t0_2 (C stringResource, c Text, z rememberScrollState, F verticalScroll). Its other members
// belong to other libraries and are not written here, except B, data binding's TextViewBindingAdapter.setText,
// and h, AndroidX WebKit's BoundaryInterfaceReflectionUtil.castToSuppLibClass.
package com.google.crypto.tink.shaded.protobuf

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.DecompiledUi

object t0_2 {
    /** stringResource(id) */
    @JvmStatic
    fun C(composer: Composer, id: Int): String = DecompiledUi.resources().getString(id)

    /** Text(text, modifier, ...) */
    @JvmStatic
    fun c(text: Any?, modifier: o0.p_2?, vararg rest: Any?) = DecompiledUi.text(text, modifier)

    /** rememberScrollState() */
    @JvmStatic
    fun z(composer: Composer): ScrollState = rememberScrollState()

    /** verticalScroll(state) */
    @JvmStatic
    fun F(modifier: o0.p_2, state: ScrollState): o0.p_2 = modifier

    /** Data binding's TextViewBindingAdapter.setText(view, text): sets the text when it changed. */
    @JvmStatic
    fun B(view: android.widget.TextView, text: CharSequence?) {
        val old = view.text
        if (text === old || (text == null && old.isEmpty())) return
        if (text != null && text.toString() == old.toString()) return
        view.text = text
    }

    /** WebKit's castToSuppLibClass: [handler] seen through boundary interface [type] (null stays null). */
    @JvmStatic
    fun h(type: Class<*>, handler: java.lang.reflect.InvocationHandler?): Any? =
        if (handler == null) null
        else java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type), handler)

    /** androidx.core's HandlerCompat.createAsync(looper) (added by the start helper). */
    @JvmStatic
    fun k(looper: android.os.Looper): android.os.Handler = android.os.Handler.createAsync(looper)

    /** The app's login-to-save section in its compiled form (modifier, create-account action,
     *  login action, an unused optional, composer, changed flags, defaults mask): the prompt to log
     *  in to save the results above a create-account button and a login button. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun a(modifier: o0.p_2?, onCreateAccount: Function0<*>, onLogin: Function0<*>, unused: Any?, composer: Any?, changed: Int, defaults: Int) {
        val resources = DecompiledUi.resources()
        androidx.compose.foundation.layout.Column(modifier = modifier ?: androidx.compose.ui.Modifier) {
            androidx.compose.material3.Text(text = resources.getString(com.elvalin.magic.R.string.vallatix_login_to_save))
            androidx.compose.material3.Button(onClick = { onCreateAccount.invoke() }) {
                androidx.compose.material3.Text(text = resources.getString(com.elvalin.magic.R.string.vallatix_create_account))
            }
            androidx.compose.material3.TextButton(onClick = { onLogin.invoke() }) {
                androidx.compose.material3.Text(text = resources.getString(com.elvalin.magic.R.string.vallatix_log_in))
            }
        }
    }
}
