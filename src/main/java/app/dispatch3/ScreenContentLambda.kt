/*
 * Chooses one of eight composable bodies by index and casts the two captured values to the types
 * that body needs. Each branch first checks the changed flags and the composer's skipping state.
 * It then either runs its body or skips to the group end, which keeps the earlier output.
 * Callbacks passed to screens are cached in remembered slots inside keyed replace groups and are
 * rebuilt only when the objects they capture change. Because of this, each branch must open its
 * groups in the same order on every pass.
 */
package app.dispatch3

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavController
import app.account.AccountProfileScreen
import app.content.web.AppBarExpandListener
import app.biometric.BiometricLoginScreen
import app.content.AnimatedMessageContent
import app.content.ContentScreenBody
import app.createaccount.CreateAccountCallback
import app.designsystem.AppTheme
import app.designsystem.tagged
import app.content.serialization.ContentData
import app.inbox.InboxContentState
import app.learn.LearnTabClick
import app.learn.LearnTabTitle
import app.listeners.AppBarCallback
import app.navigation.ScreenLayout
import app.screens.ComposableScreen
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.account.presentation.view.CreateAccountFragment
import com.elvalin.magic.home.presentation.view.content.ContentUIFragment
import com.elvalin.magic.notifications.inboxbraze.InboxBrazeFragment
import com.elvalin.magic.view.me.StoreSelectorItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Composable bodies selected by [index]; [onBoardThis] and [onBoardProvider] hold the values
 * captured by the selected body.
 */
class ScreenContentLambda(
    private val index: Int,
    private val onBoardThis : Any,
    private val onBoardProvider: Any
) : (Composer, Int) -> Unit {
    /**
     * Indexes 0 to 6 each pick one screen, and any other value, such as 7 or -1, falls through to
     * the learn-tab branch. If the captured pair doesn't match a branch's casts, that cast throws
     * ClassCastException.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (index) {
            0 -> {
                // The body runs unless the low two bits of changed equal 2 and the composer may
                // skip. For example, changed = 6 gives low bits 2 and can skip, while changed = 1
                // always runs.
                if ((changed and 3) != 2 || !composer.skipping) {
                    val viewModel = onBoardThis as BiometricLoginViewModel
                    // Nothing is emitted while biometric login is on (the set-up is for turning it on).
                    if (!viewModel.isBiometricEnabled.value) {
                        val biometricSettings = viewModel.accountViewModel.settingsRepository.biometricSettings
                        // Each callback has its own replace group with a fixed key, so its
                        // remembered slot stays in the same place between compositions.
                        composer.startReplaceGroup(1081727440)
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var onPrimaryAction = composer.rememberedValue()
                        // On the first composition rememberedValue returns Composer.Empty, so the
                        // callback is built. After that it is reused until a different view model
                        // instance arrives.
                        if (viewModelChanged || onPrimaryAction == Composer.Empty) {
                            onPrimaryAction = BiometricLoginCallback(viewModel, 0)
                            composer.updateRememberedValue(onPrimaryAction)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(1081730885)
                        val viewModelChangedForClose = composer.changedInstance(viewModel)
                        val composeView = onBoardProvider as ComposeView
                        // The close callback also captures the ComposeView, so a new view forces a
                        // rebuild too. Using or instead of || makes both changedInstance checks
                        // run every pass, so each one keeps its slot current.
                        val closeInvalid = viewModelChangedForClose or composer.changedInstance(composeView)
                        var onClose = composer.rememberedValue()
                        if (closeInvalid || onClose == Composer.Empty) {
                            onClose = BiometricLoginCallback(viewModel, composeView)
                            composer.updateRememberedValue(onClose)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(1081739446)
                        val viewModelChangedForSecondary = composer.changedInstance(viewModel)
                        var onSecondaryAction = composer.rememberedValue()
                        if (viewModelChangedForSecondary || onSecondaryAction == Composer.Empty) {
                            // The primary and secondary callbacks differ only in the index given
                            // to BiometricLoginCallback, 0 or 2.
                            onSecondaryAction = BiometricLoginCallback(viewModel, 2)
                            composer.updateRememberedValue(onSecondaryAction)
                        }
                        composer.endReplaceGroup()
                        // The three cached callbacks are cast back to function types here. The
                        // remembered slots hold them as Any.
                        BiometricLoginScreen(
                            viewModel.screenState,
                            viewModel.promptInfo,
                            biometricSettings,
                            viewModel.userState,
                            viewModel,
                            onPrimaryAction as () -> Unit,
                            onClose as () -> Unit,
                            viewModel.navigationState,
                            viewModel.dialogState,
                            onSecondaryAction as () -> Unit,
                            composer,
                            0
                        )
                    }
                } else {
                    // Skipping leaves the screen from the previous composition in place.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if ((changed and 3) != 2 || !composer.skipping) {
                    // Reading State.value here subscribes this scope, so when the flag changes the
                    // branch recomposes and the fade runs.
                    val isVisible = (onBoardThis as State<Boolean>).value
                    val enter = fadeIn()
                    val exit = fadeOut()
                    val message = onBoardProvider as String
                    AnimatedVisibility(
                        isVisible, null, enter, exit, null,
                        rememberComposableLambda(1881495871, true, AnimatedMessageContent(message, 0), composer),
                        composer, 1600512
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if ((changed and 3) != 2 || !composer.skipping) {
                    // showContent gets true only while the inbox state has a selected card. A null
                    // card gives false.
                    val hasSelectedCard = (onBoardProvider as InboxContentState).selectedCard != null
                    (onBoardThis as InboxBrazeFragment).showContent(hasSelectedCard, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if ((changed and 3) != 2 || !composer.skipping) {
                    val snackbarPaddingProvider = onBoardProvider as () -> Unit
                    // onBoardProvider must be a () -> Unit in this branch, and it is passed to
                    // ScreenLayout next to the NavController.
                    ScreenLayout(onBoardThis as NavController, null, true, snackbarPaddingProvider, composer, 384, 2)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                if ((changed and 3) != 2 || !composer.skipping) {
                    val fragment = onBoardThis as CreateAccountFragment
                    // requireContext and requireView throw if the fragment is not attached or has
                    // no view, so this branch needs a live fragment view.
                    val context = fragment.requireContext()
                    // The store selector is not remembered. A new one is built and set up with the
                    // fragment's view lifecycle owner, child fragment manager and root view each
                    // time this body runs.
                    val storeSelector = StoreSelectorItem(context, null)
                    val viewLifecycleOwner = fragment.viewLifecycleOwner
                    val userViewModel = fragment.userViewModel
                    val childFragmentManager = fragment.childFragmentManager
                    val rootView = fragment.requireView().rootView
                    storeSelector.setup(viewLifecycleOwner, userViewModel, childFragmentManager, rootView, fragment.screenCategory, null)
                    val form = fragment.viewModel.form
                    val profileImageState = fragment.submitState
                    // The three account callbacks are keyed only on the fragment instance and
                    // differ by the index passed to CreateAccountCallback: 0, 1 or 2.
                    composer.startReplaceGroup(2039987898)
                    val fragmentChanged = composer.changedInstance(fragment)
                    var onCreateAccount = composer.rememberedValue()
                    if (fragmentChanged || onCreateAccount == Composer.Empty) {
                        onCreateAccount = CreateAccountCallback(fragment, 0)
                        composer.updateRememberedValue(onCreateAccount)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(2039974941)
                    val fragmentChangedForPicture = composer.changedInstance(fragment)
                    var onProfilePicClick = composer.rememberedValue()
                    if (fragmentChangedForPicture || onProfilePicClick == Composer.Empty) {
                        onProfilePicClick = CreateAccountCallback(fragment, 1)
                        composer.updateRememberedValue(onProfilePicClick)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(2039990817)
                    val fragmentChangedForLogin = composer.changedInstance(fragment)
                    var initialLogin = composer.rememberedValue()
                    if (fragmentChangedForLogin || initialLogin == Composer.Empty) {
                        initialLogin = CreateAccountCallback(fragment, 2)
                        composer.updateRememberedValue(initialLogin)
                    }
                    composer.endReplaceGroup()
                    // onBoardProvider must be PaddingValues in this branch.
                    AccountProfileScreen(
                        onBoardProvider as PaddingValues,
                        form,
                        onCreateAccount as () -> Boolean,
                        onProfilePicClick as () -> Boolean,
                        fragment,
                        fragment.validationStatus,
                        profileImageState,
                        fragment.initialText,
                        storeSelector,
                        fragment.fragmentCallback,
                        initialLogin as () -> Unit,
                        composer,
                        0,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                if ((changed and 3) != 2 || !composer.skipping) {
                    // rememberLazyListState keeps the same scroll state across recompositions.
                    val listState = rememberLazyListState(composer)
                    var rememberedScope = composer.rememberedValue()
                    // The scope is remembered with no key check, so it is created once for this
                    // slot and then reused.
                    if (rememberedScope == Composer.Empty) {
                        rememberedScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                        composer.updateRememberedValue(rememberedScope)
                    }
                    val scope = rememberedScope as CoroutineScope
                    // This outer group wraps the activity check, so the slots inside keep their
                    // positions whether or not the activity matches.
                    composer.startReplaceGroup(27055283)
                    val fragment = onBoardThis as ContentUIFragment
                    val activity = fragment.activity
                    // When the fragment is detached, activity is null, so a null activity or any
                    // other activity type skips both the listener and the toolbar setup.
                    if (activity is MagicBaseActivity) {
                        composer.startReplaceGroup(1780839744)
                        // changed compares the list state by equality, and changedInstance
                        // compares the scope and fragment by identity. A change in any of the
                        // three rebuilds the listener.
                        val invalid = composer.changedInstance(scope) or composer.changed(listState) or composer.changedInstance(fragment)
                        var appBarListener = composer.rememberedValue()
                        if (invalid || appBarListener == Composer.Empty) {
                            appBarListener = AppBarExpandListener(scope, fragment, listState)
                            composer.updateRememberedValue(appBarListener)
                        }
                        val callback = appBarListener as AppBarCallback
                        composer.endReplaceGroup()
                        // The callback is assigned to the activity on every run of this branch,
                        // not only when it is rebuilt.
                        activity.appBarCallback = callback
                        val toolbarHolder = fragment.binding.toolbarHolder
                        val toolbar = toolbarHolder?.toolbar
                        // setupToolbar runs only when both the holder and its toolbar exist. The
                        // collapsing toolbar may still be null.
                        if (toolbar != null) {
                            activity.setupToolbar(toolbar, toolbarHolder?.collapsingToolbar)
                        }
                    }
                    composer.endReplaceGroup()
                    val content = onBoardProvider as ContentData
                    // onBoardProvider must be ContentData. The screen body gets the fragment, the
                    // list state and that data inside the app theme.
                    AppTheme(rememberComposableLambda(1674706516, true, ContentScreenBody(fragment, listState, content), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Passes onBoardProvider to the captured ComposableScreen as its Context.
            6 -> {
                if ((changed and 3) != 2 || !composer.skipping) {
                    (onBoardThis as ComposableScreen).Content(onBoardProvider as Context, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if ((changed and 3) != 2 || !composer.skipping) {
                    val modifier = Modifier
                    val tutorialModifier = modifier.tagged("learn_tutorial_tab")
                    val pagerState = onBoardThis as PagerState
                    // A tab is selected when the pager's current page equals its index. For
                    // example, currentPage = 1 selects only the second tab, and page 2 selects
                    // neither.
                    val tutorialSelected = pagerState.currentPage == 0
                    composer.startReplaceGroup(-2015672132)
                    val scope = onBoardProvider as CoroutineScope
                    // Both tab callbacks capture the same scope and pager state and differ only by
                    // index, 0 or 1. The callback is rebuilt when either captured object changes.
                    val tutorialInvalid = composer.changedInstance(scope) or composer.changed(pagerState)
                    var onTutorialClick = composer.rememberedValue()
                    if (tutorialInvalid || onTutorialClick == Composer.Empty) {
                        onTutorialClick = LearnTabClick(scope, pagerState, 0)
                        composer.updateRememberedValue(onTutorialClick)
                    }
                    composer.endReplaceGroup()
                    Tab(
                        tutorialSelected, onTutorialClick as () -> Unit, tutorialModifier, false,
                        rememberComposableLambda(1520536197, true, LearnTabTitle(pagerState, 0), composer),
                        null, 0L, 0L, null, composer, 24576
                    )
                    // The second tab uses its own tag on the same base Modifier, so the two tabs
                    // can be told apart.
                    val howToApplyModifier = modifier.tagged("learn_how_to_apply_tab")
                    val howToApplySelected = pagerState.currentPage == 1
                    composer.startReplaceGroup(-2015639428)
                    val howToApplyInvalid = composer.changedInstance(scope) or composer.changed(pagerState)
                    var onHowToApplyClick = composer.rememberedValue()
                    if (howToApplyInvalid || onHowToApplyClick == Composer.Empty) {
                        onHowToApplyClick = LearnTabClick(scope, pagerState, 1)
                        composer.updateRememberedValue(onHowToApplyClick)
                    }
                    composer.endReplaceGroup()
                    Tab(
                        howToApplySelected, onHowToApplyClick as () -> Unit, howToApplyModifier, false,
                        rememberComposableLambda(2142242222, true, LearnTabTitle(pagerState, 1), composer),
                        null, 0L, 0L, null, composer, 24576
                    )
                } else {
                    // Skipping keeps both tabs exactly as they were last composed.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
