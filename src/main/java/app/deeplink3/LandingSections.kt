/*
 * Draws the VallaTix results landing in three composables. ContentStateSection remembers one
 * LandingStateHolder per data value and reads its UI-state and login-state flows. It then shows an
 * error view, a loading view, or, for a success with results, CardListContent followed by
 * LoginToSaveSection, which is driven by a remembered LandingUiState. Each function first builds a
 * dirty mask from `changed`, with one bit slot per argument. When the composer's `x()` also
 * agrees, it runs `N()` instead of its body. Last, if `r()` gives a non-null result, its `d` field
 * gets an object holding the function's arguments and the caller's own `changed`.
 */
package app.deeplink3

import account.usecase.LoginState
import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.vallatix.VallaTixLinkClickListener as CardListListener
import com.google.crypto.tink.shaded.protobuf.t0_2
import app.pelratec.SuccessResult as BeautyComputerContent
import app.pelratec.SurveyResult2 as LandingContent
import vallatix.result.VallaTixResultLandingData as LandingData
import app.vallatix.VallaTixLinkClickListener as LandingListener
import app.pelratec.IncompleteResult as LandingRedirect
import vallatix.result.VallaTixResultLandingDataCopy as LandingStateHolder
import app.pelratec.VallaTixScreenState as LandingUiState
import state.DataUiState
import state.ErrorUiState
import state.LoadingUiState
import state.NetworkErrorUiState
import state.SuccessUiState
import theme.AppColors
import theme.AppTypography
import errorviews.ErrorView as ErrorViews
import loading.LoadingView as LoadingViews
import views.TextViews

/**
 * The landing composables of the merged class AppHelpers (its members LoginToSaveSection,
 * CardListContent and ContentStateSection, moved here unchanged): they wait on the VallaTix result
 * landing types (the login-to-save state and link listener, the landing data and its state holder),
 * which are not in the build yet.
 */
object LandingSections {
        /**
         * Takes the dirty slots at bits 1-2 (modifier), 4-5 (state), 7-8 (listener) and 10-11
         * (onLoginToSaveShowed). For each slot, the caller's bits are used when set; otherwise the
         * composer's `g` or `i` is asked.
         */
        @JvmStatic
        fun LoginToSaveSection(
            modifier: o0.p_2,
            landingUiState: LandingUiState,
            listener: LandingListener,
            onLoginToSaveShowed: Function0<*>,
            composer: b0.l_2,
            changed: Int,
        ) {
            val composerImpl = composer as b0.p_2
            composerImpl.V(481578330)
            // With changed = 0, a true `g(modifier)` puts 4 into dirty and a false one puts 2.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(landingUiState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // Bit 0x200 of `changed` decides whether the listener is tested with `g` (bit
                // clear) or `i` (bit set).
                dirty = dirty or (if (if ((changed and 0x200) == 0) composerImpl.g(listener) else composerImpl.i(listener)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.i(onLoginToSaveShowed)) 2048 else 1024)
            }
            // Mask 0x493 checks bit 0 plus the low bit of each slot. Example: changed = 0 and
            // every test false gives 2|16|128|1024 = 1170, which matches, so the body is skipped
            // when `x()` is true. A true `g(landingUiState)` gives 1186, masked to 1154, so the
            // body runs.
            if ((dirty and 0x493) == 1170 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val lazyListState = G.J_2.a(composerImpl)
                val configuration = composerImpl.k(AndroidCompositionLocals_androidKt.a) as Configuration
                val heightModifier = androidx.compose.foundation.layout.c_2.f(0f, configuration.screenHeightDp.toFloat(), 1,
                    androidx.compose.foundation.layout.c_2.b(modifier, 1f))
                val arrangement = F.n_2.g(15f)
                composerImpl.T(2006230638)
                // True only when the state slot reads exactly 32, that is, the state tested as
                // changed here. Caller-supplied slot bits can also give 32.
                val stateChanged = (dirty and 0x70) == 32
                var remembered = composerImpl.H()
                if (stateChanged || remembered === b0.k_2.a) {
                    remembered = B8.l_2(22, landingUiState)
                    composerImpl.e0(remembered)
                }
                val content = remembered as Function1<*, *>
                composerImpl.p(false)
                E9.c_2.d(heightModifier, lazyListState, null, false, arrangement, null, null, false, content, composerImpl, 24576, 236)
                // Runs on every pass through the body while signed out, so onLoginToSaveShowed may
                // fire more than once.
                if (!landingUiState.isLoggedIn) {
                    onLoginToSaveShowed.invoke()
                    F.f_2.b(composerImpl, androidx.compose.foundation.layout.c_2.c(o0.m_2.a, 16f))
                    // `dirty shl 3` moves the listener slot up to bits 10-12 for `t0_2.a`. For
                    // example, 256 becomes 2048, which 0x1c00 keeps.
                    t0_2.a(null, landingUiState.onCreateAccountClick, landingUiState.onLoginClick, listener, composerImpl, (dirty shl 3) and 0x1c00, 1)
                }
            }
            // The stored object gets the original arguments and `changed`, not `dirty`.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ui.compose.wrappers.ComposeLambdaWrapper(modifier, landingUiState, listener, onLoginToSaveShowed, changed, 3)
            }
        }

        /**
         * The dirty slots are bits 1-2 for dataUIState and 4-5 for the listener. Bit 0x40 of
         * `changed` switches the listener test from `g` to `i`.
         */
        @JvmStatic
        fun CardListContent(dataUIState: SuccessUiState, listener: CardListListener, composer: b0.l_2, changed: Int) {
            val composerImpl = composer as b0.p_2
            composerImpl.V(1399862770)
            val dirty = if ((changed and 6) == 0) (if (composerImpl.g(dataUIState)) 4 else 2) or changed else changed
            val dirtyAll = if ((changed and 0x30) == 0) {
                dirty or (if (if ((changed and 0x40) == 0) composerImpl.g(listener) else composerImpl.i(listener)) 32 else 16)
            } else {
                dirty
            }
            // Mask 0x13 equals 18 only when both slots read "unchanged" (2 and 16) and bit 0 is
            // clear.
            if ((dirtyAll and 0x13) == 18 && composerImpl.x()) {
                composerImpl.N()
            } else {
                // Two `TextViews.text` calls, both in AppTypography.body, are placed between
                // `F.f_2.b` calls sized 24, 16 and 15. Only the second text gets the listener,
                // through `w9.e_2`.
                val companion = o0.m_2.a
                F.f_2.b(composerImpl, androidx.compose.foundation.layout.c_2.c(companion, 24f))
                val string = t0_2.C(composerImpl, 2132017199)
                val style = AppTypography.body
                TextViews.text(string, null, style, 0L, null, composerImpl, 0, 26)
                F.f_2.b(composerImpl, androidx.compose.foundation.layout.c_2.c(companion, 16f))
                TextViews.text(t0_2.C(composerImpl, 2132017200), null, style, 0L, w9.e_2(listener), composerImpl, 0, 10)
                F.f_2.b(composerImpl, androidx.compose.foundation.layout.c_2.c(companion, 15f))
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = C7.g_2(changed, 6, dataUIState, listener)
            }
        }

        /**
         * `changed or 6` fixes the modifier slot at 6, so only the data slot can decide the skip.
         * Example: changed = 0 and a false `i(data)` give 22, and 22 and 0x13 = 18.
         */
        @JvmStatic
        fun ContentStateSection(modifier: o0.p_2, data: LandingData, composer: b0.l_2, changed: Int) {
            val composerImpl = composer as b0.p_2
            composerImpl.V(-1337754544)
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(data)) 32 else 16)
            }
            val usedModifier: o0.p_2
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.N()
                // The skip branch keeps the given modifier and the body branch records `o0.m_2.a`.
                // Whichever is recorded is what the stored object at the end captures.
                usedModifier = modifier
            } else {
                val companion = o0.m_2.a
                composerImpl.T(1187340757)
                composerImpl.T(-975180259)
                // A new data value, or `H()` returning `b0.k_2.a`, builds a fresh
                // LandingStateHolder. Its flows are therefore tied to this data.
                val dataChanged = composerImpl.g(data)
                var remembered = composerImpl.H()
                val empty = b0.k_2.a
                if (dataChanged || remembered === empty) {
                    remembered = LandingStateHolder(data)
                    composerImpl.e0(remembered)
                }
                val holder = remembered as LandingStateHolder
                composerImpl.p(false)
                composerImpl.p(false)
                val uiState = mb.a_2.o(holder.dataUIStateFlow, composerImpl, 0).value as DataUiState
                // Until loginStateFlow gives a value, the screen works from LoginState(true), that
                // is, a signed-in state.
                val initialLoginState = LoginState(true)
                val loginState = mb.a_2.n(holder.loginStateFlow, initialLoginState, composerImpl, 0)
                val background = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.c, AppColors.background, v0.I_2.a)
                val horizontalPadding = 16f
                val scrollModifier = t0_2.F(
                    androidx.compose.foundation.layout.a_2.n(background, horizontalPadding, 0f, horizontalPadding, 24f, 2),
                    t0_2.z(composerImpl),
                )
                // The measure policy, local map and materialized modifier each go to `b0.b_2.w`
                // with their own `N0.j` field. Beforehand, `O` picks `l(constructor)` over `h0()`.
                val measurePolicy = F.C_2.a(F.n_2.c, o0.c_2.l, composerImpl, 0)
                val compoundKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = o0.a_2.d(composerImpl, scrollModifier)
                val constructor = N0.j.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.h0()
                }
                b0.b_2.w(composerImpl, measurePolicy, N0.j.f)
                b0.b_2.w(composerImpl, localMap, N0.j.e)
                val setCompoundHash = N0.j.g
                if (composerImpl.O || composerImpl.H() != compoundKeyHash) {
                    y.a_2.j(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundHash)
                }
                b0.b_2.w(composerImpl, materialized, N0.j.d)
                // Only SuccessUiState carries landing content; the cast fails for any other data
                // type.
                if (uiState is SuccessUiState) {
                    composerImpl.T(-2108241242)
                    val content = uiState.data as LandingContent
                    // A redirect draws nothing here. It hands its incomplete answers to the holder
                    // on each pass through this branch.
                    if (content is LandingRedirect) {
                        holder.completeVallaTixSurvey.invoke(content.incompleteAnswers)
                    } else {
                        // Content that is neither a redirect nor BeautyComputerContent throws
                        // `Ig.q_2(0)`.
                        if (content !is BeautyComputerContent) {
                            throw Ig.q_2(0)
                        }
                        CardListContent(uiState, holder.reselectQuestionsLinkListener, composerImpl, 0)
                        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                        val vallaTixData = content.data
                        // The login value is either a LoginState or a nullable CurrentUser. A null
                        // user maps to LoginState(false).
                        val currentLoginState = loginState.value.let { it as? LoginState ?: LoginState((it as ui.AuthCurrentUserFlow.CurrentUser?)?.isLoggedIn == true) }
                        val onCategoryClick = holder.onCategoryClick
                        val onCreateAccountClick = holder.onCreateAccountClick
                        val onLoginClick = holder.onLoginClick
                        composerImpl.T(-923096585)
                        composerImpl.T(-109257436)
                        // Keyed on context, the data, the login state and the holder callbacks:
                        // a change to any of them rebuilds the remembered state.
                        val keysChanged = composerImpl.g(context) or composerImpl.g(vallaTixData) or composerImpl.g(currentLoginState) or
                            composerImpl.g(onCategoryClick) or composerImpl.g(onCreateAccountClick) or composerImpl.g(onLoginClick)
                        var rememberedState = composerImpl.H()
                        if (keysChanged || rememberedState === empty) {
                            rememberedState = LandingUiState(context, vallaTixData, currentLoginState, onCategoryClick, onCreateAccountClick, onLoginClick)
                            composerImpl.e0(rememberedState)
                        }
                        val landingUiState = rememberedState as LandingUiState
                        composerImpl.p(false)
                        composerImpl.p(false)
                        // `dirty and 0xe` is at least 6 here. LoginToSaveSection therefore takes
                        // its modifier slot from these bits without calling `g`.
                        LoginToSaveSection(companion, landingUiState, holder.termsAndConditionsLinkListener, holder.onLoginToSaveShowed, composerImpl, dirty and 0xe)
                    }
                    composerImpl.p(false)
                } else {
                    // Both error views retry through holder.onReloadPage. Only the network error
                    // passes a message string.
                    val isError = uiState is ErrorUiState
                    val onRetry = holder.onReloadPage
                    if (isError) {
                        composerImpl.T(-2146173141)
                        ErrorViews.show(androidx.compose.foundation.layout.a_2.n(companion, 0f, 48f, 0f, 0f, 13), null, onRetry, composerImpl, 0, 2)
                        composerImpl.p(false)
                    } else if (uiState is NetworkErrorUiState) {
                        composerImpl.T(-2146167433)
                        ErrorViews.show(androidx.compose.foundation.layout.a_2.n(companion, 0f, 48f, 0f, 0f, 13),
                            t0_2.C(composerImpl, 2132017767), onRetry, composerImpl, 0, 0)
                        composerImpl.p(false)
                    } else {
                        // A state that is none of the four handled kinds closes its group and then
                        // throws `Ig.q_2(0)`.
                        if (uiState !is LoadingUiState) {
                            composerImpl.T(-2146219088)
                            composerImpl.p(false)
                            throw Ig.q_2(0)
                        }
                        composerImpl.T(-2146159702)
                        LoadingViews.show(companion, null, null, null, composerImpl, dirty and 0xe, 14)
                        composerImpl.p(false)
                    }
                }
                composerImpl.p(true)
                usedModifier = companion
            }
            // This uses kind 5 and CardListContent uses kind 6; each captures its own arguments.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = C7.g_2(changed, 5, usedModifier, data)
            }
        }
}
