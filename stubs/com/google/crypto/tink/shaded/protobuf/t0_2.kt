// Stands in for Jetpack Compose under an obfuscated holder that R8 merged: the Compose members of
// t0_2 (C stringResource, c Text, z rememberScrollState, F verticalScroll). Its other members
// belong to other libraries and are not written here, except B, data binding's TextViewBindingAdapter.setText,
// and h, AndroidX WebKit's BoundaryInterfaceReflectionUtil.castToSuppLibClass, and v, Ktor's
// URLProtocol.isSecure (as the CIO engine calls it when it makes an endpoint).
// The app's composables R8 merged in (c's RenteRel form, a, b, e) hand on to their bodies in
// src/main/java/com/google/crypto/tink/shaded/protobuf; d hands on to app.marketing.ui.
package com.google.crypto.tink.shaded.protobuf

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.DecompiledUi
import io.ktor.http.isSecure

object t0_2 {
    /** Ktor's URLProtocol.isSecure: whether the protocol is https or wss. */
    @JvmStatic
    fun v(protocol: io.ktor.http.URLProtocol): Boolean = protocol.isSecure()

    /** stringResource(id) */
    @JvmStatic
    fun C(composer: Composer, id: Int): String = DecompiledUi.resources().getString(id)

    /** Text(text, modifier, ...) */
    @JvmStatic
    fun c(text: Any?, modifier: o0.p_2?, vararg rest: Any?) = DecompiledUi.text(text, modifier)

    /** The app's text as RenteRelContent calls it (text, modifier, colour, alignment, max lines, overflow). */
    @androidx.compose.runtime.Composable
    fun c(
        text: String,
        modifier: androidx.compose.ui.Modifier,
        color: androidx.compose.ui.graphics.Color,
        textAlign: androidx.compose.ui.text.style.TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: androidx.compose.ui.text.style.TextOverflow = androidx.compose.ui.text.style.TextOverflow.Clip,
    ) = appText(text, modifier, color, textAlign, maxLines, overflow)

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

    /** androidx.core's HandlerCompat.createAsync(looper). */
    @JvmStatic
    fun k(looper: android.os.Looper): android.os.Handler = android.os.Handler.createAsync(looper)

    /**
     * The login-to-save card of the results screens (modifier, on create account, on log in, the
     * terms link's listener or null, composer, changed, defaults): a create-account button and a
     * log-in button.
     */
    @JvmStatic
    fun a(
        modifier: o0.p_2?,
        onCreateAccountClick: Function0<*>,
        onLoginClick: Function0<*>,
        linkListener: app.flow.ResultListener?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = loginToSaveCard(modifier, onCreateAccountClick, onLoginClick)

    /**
     * A row of a list of matches (modifier, item, composer, changed):
     * what the row shows is known from no caller, so it draws nothing.
     */
    @JvmStatic
    fun b(modifier: o0.p_2?, item: app.account.navigation.ItemMatchesData, composer: Composer, changed: Int) = matchesRow(modifier, item)

    /**
     * A survey question's answer item (modifier, answer, index, question state, selected, layout
     * type "grid"/"carousel", composer, changed): a button showing the
     * answer's image and title, marked selected when it is the current answer; a click hands the
     * answer to the question's listener (ItemClickAction).
     */
    @JvmStatic
    fun e(
        modifier: o0.p_2?,
        item: app.survey.model.SurveyAnswerData,
        index: Int,
        state: app.question.QuestionWidgetState,
        isSelected: Boolean,
        layoutType: String,
        composer: Composer,
        changed: Int,
    ) = surveyAnswerItem(modifier, item, index, state, isSelected, layoutType)

    /** The answer item as the composable callers write it (the composer is the current one). */
    @JvmStatic
    fun e(
        modifier: o0.p_2?,
        item: app.survey.model.SurveyAnswerData,
        index: Int,
        state: app.question.QuestionWidgetState,
        isSelected: Boolean,
        layoutType: String,
    ) = e(modifier, item, index, state, isSelected, layoutType, androidx.compose.runtime.currentComposer, 0)

    /**
     * The marketing preferences screen (button, e-mail, SMS and loading states, a fifth state, the save
     * action, composer, changed) as app.marketing.ui.MarketingPreferencesContent (the compiled content
     * lambda) calls it: the app's MarketingPreferencesContent composable
     * of app/marketing/ui/MarketingPreferencesScreen.kt; nothing says what the fifth state shows, so it is not drawn.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(
        buttonState: app.bridge.h0_2,
        emailOptIn: app.bridge.h0_2,
        smsOptIn: app.bridge.h0_2,
        loading: app.bridge.h0_2,
        fifthState: app.bridge.h0_2,
        onSave: Function0<*>,
        composer: Composer,
        changed: Int,
    ) = app.marketing.ui.MarketingPreferencesContent(
        buttonState as androidx.compose.runtime.MutableState<app.ui.button.ButtonState>,
        emailOptIn as androidx.compose.runtime.MutableState<Boolean>,
        smsOptIn as androidx.compose.runtime.MutableState<Boolean>,
        loading as androidx.compose.runtime.MutableState<Boolean>,
    ) { onSave.invoke() }
}
