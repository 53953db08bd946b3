/*
 * Routes a single-argument callback to one of thirty branches chosen by dispatchIndex, so one
 * class can stand in for many small lambdas. Several branches observe a ResultState and drive a
 * fragment: they show progress or messages, set button and input states, navigate, and remove
 * their LiveData observers once a final state arrives. Other branches forward the argument to
 * captured functions, merge HTTP headers, set Compose content, launch coroutines, store a channel
 * read in a Ref or track touch presses. Each branch casts firstCapture, secondCapture and p1 to
 * the types its index expects, so a mismatched pairing fails with ClassCastException when the
 * callback runs, not when it is built.
 */
package app.callbacks

import A.J0_2
import F.v0_2
import L0.t_2
import O0.U0_2
import account.MatchDetails
import account.MatchFlags
import app.account.AccountActions
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.c0_2
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.bridge.Z_2
import app.di.BaseActivity
import app.di.AccountBottomSheetFragment as BaseBottomSheetFragment
import makeup.look.mapper.SkinTone as LookCategory
import makeup.look.mapper.FavouriteLook as LookVariant
import makeup.look.mapper.SkinType
import app.ui.button.ButtonState
import com.braze.BrazeUser
import com.braze.location.GooglePlayLocationUtils
import com.braze.models.cards.Card
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.SetCustomUserAttributeStep
import com.braze.ui.actions.brazeactions.steps.StepData
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.elvalin.common.domain.ImageData
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.data.me.ZalnoRoResultDataModel
import com.elvalin.magic.home.presentation.view.home.HomeLandingFragment
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixResultChildFragment
import com.elvalin.magic.profile.yourtmatch.presentation.AlveVexDetailsFragment
import com.elvalin.magic.shop.data.Source
import com.elvalin.magic.shop.presentation.view.BasketWebFragment
import com.elvalin.magic.shop.presentation.view.ShopProductSearchFragment
import com.elvalin.magic.view.StoreSelectorFragment
import com.elvalin.magic.view.me.AccountDestination
import com.elvalin.magic.view.me.ChangePasswordFragment
import com.elvalin.magic.view.me.zalnoro.ZalnoRoLoadingFragment
import com.elvalin.magic.view.me.deleteaccount.ButtonDelete
import com.elvalin.magic.view.me.deleteaccount.DeleteAccountFragment
import com.elvalin.magic.view.shoppable.ShoppableContentFragment
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.vallatix.ResultChildContentLambda
import com.google.firebase.dynamiclinks.ktx.ShortDynamicLink as ShortLinkResult
import directions.FallbackNavDirections
import directions.FavouriteLookResultDirections
import directions.SkinCareRoutineResultDirections
import app.errors.InvalidCaseException
import extensions.safeActivity
import gestures.PressAction
import app.click.RestartAppCoroutine
import screenactions.ThemeSettingsHolder as StoreSnackbarCallback
import app.click.ClickRouter as SwitchAction
import ig.k_2
import io.ktor.client.engine.cio.n_2
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import io.ktor.http.content.OutgoingContent
import j0.b_2
import jg.M_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import livedata.observeEvent
import logging.Logger
import account.navigation.LoginScreen
import app.account3.UserLookData
import m0.p_2
import matchcontent.MatchDetailsContent
import matchdetails.MatchDetailsState
import app.contentcards2.ScreenContentLambda
import app.ui.labels.showDefaultStatus
import app.ui.labels.showError
import app.ui.labels.showErrorOrDefault
import app.ui.labels.showMessage
import app.ui.labels.showStatus
import app.prefs.sync.ResultError
import app.prefs.sync.ResultLoading
import app.prefs.sync.ResultNoNetwork
import app.prefs.sync.ResultState
import app.prefs.sync.ResultSuccess
import app.prefs.sync.StoreLocationData
import observers.IndexedObserver
import app.util4.SharedHelpers.Companion.createZalnoRo as favouriteLookResult
import scroll.ScrollCoroutine
import shop.page.result.ItemsSuccess as SuggestionsFound
import shop.page.result.ItemsResult as SuggestionsResult
import ui.search.SuggestionController as SearchSuggestionsController
import app.flow.ContentIntents.createShareIntent
import com.elvalin.magic.learn.domain.MediaInfo
import app.picker.StorePickerParams
import ui.o0_2
import views.setVisible
import utils.storeDetails
import utils.storeTitle
import video.OverlayVisibilityListener
import app.profile.StoreLocationUpdate
import app.profile.StoreLocationViewModel as StoreSelectorViewModel
import app.webview3.WebViewController as WebContainer
import widget.InputState
import app.ui.alerts.ErrorType as MessageType
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * One [Function1] shared by many callbacks: [dispatchIndex] selects the behaviour and
 * [firstCapture] / [secondCapture] hold the values that behaviour works on.
 */
class SwitchCallback(@JvmField val dispatchIndex: Int, @JvmField val firstCapture: Any?, @JvmField val secondCapture: Any?) : (kotlin.Any?) -> kotlin.Any? {
  /**
   * Most branches return Unit. Branches 7 and 18 to 22 return whatever their delegated call
   * returns, branch 25 returns the PlayerView it builds, and the default branch always returns
   * true.
   */
  override fun invoke(p1: kotlin.Any?): kotlin.Any? = when (this.dispatchIndex) {
    0 -> {
        // p1 is ignored. The holder's value is read each time the callback runs, not when it is
        // built, so deliver receives the current value.
        val value = (this.secondCapture as PendingEventHolder).value
        (this.firstCapture as PendingEventDispatcher).deliver(value)
        Unit
    }
    1 -> {
        // A null update is skipped without removing observers, so the callback keeps listening
        // until it receives a non-null update.
        val update = p1 as StoreLocationUpdate?
        if (update != null) {
            val logger = Logger.tree
            logger.debug("updateStore: update store $update")
            val fragment = this.firstCapture as StoreSelectorFragment
            val storeLocation = update.storeLocationData
            // When a restart is needed, the message is built from the activity's context and the
            // restart coroutine runs in the activity's lifecycleScope rather than the fragment's.
            // No success snackbar is shown on this path.
            if (update.appRestartRequired) {
                val activity = fragment.activity
                // If the host is not a BaseActivity, no restart is launched, but the enclosing
                // bottom sheet is still dismissed below.
                if (activity is BaseActivity) {
                    val message = fragment.viewModel.storeMessage(activity, storeLocation)
                    activity.lifecycleScope.launch(block = RestartAppCoroutine(activity, fragment, message, null) as suspend CoroutineScope.() -> Unit)
                }
                // The bottom sheet is looked up two levels up the parent chain. If either level is
                // missing, the safe calls give null and nothing is dismissed.
                val bottomSheet = fragment.parentFragment?.parentFragment
                if (bottomSheet is BaseBottomSheetFragment && bottomSheet.isResumed) bottomSheet.dismiss()
            } else {
                logger.debug("updateStore: store updated $update")
                val view = fragment.view
                if (view != null) {
                    // The fragment's view is disabled while the success message is shown.
                    view.isEnabled = false
                    // The bottom system-bar inset becomes the message's bottom margin so it sits
                    // above the navigation bar. With no root insets available, the margin is 0.
                    val insets = ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.systemBars())
                    val rect = Rect()
                    rect.bottom = insets?.bottom ?: 0
                    // The callback is stored on the fragment before the message is shown, so it
                    // can be attached to the bar in the steps below.
                    fragment.bottomSheetCallback = StoreSnackbarCallback(fragment)
                    val bar = view.showMessage(MessageType.SUCCESS, fragment.viewModel.storeMessage(view.context, storeLocation), null, margins = rect)
                    if (bar != null) {
                        val callback = fragment.bottomSheetCallback
                        if (callback != null) {
                            // The bar's callbacks list may start out null, so it is created before
                            // the stored callback is added.
                            if (bar.callbacks == null) bar.callbacks = ArrayList()
                            bar.callbacks?.add(callback)
                        }
                    }
                    // The shown bar, or null if showMessage returned none, is kept on the
                    // fragment.
                    fragment.bottomSheet = bar
                }
                fragment.viewModel.storeUpdate.l(null)
            }
            // Both the restart and the no-restart paths end here. All observers that secondCapture
            // holds for the fragment's view lifecycle are removed, so only the first non-null
            // update is handled.
            val owner = fragment.viewLifecycleOwner
            (this.secondCapture as c0_2<*>).removeObservers(owner)
        }
        Unit
    }
    2 -> {
        val state = p1 as ResultState
        val sourceScreen = this.secondCapture as Source
        val loginScreen = this.firstCapture as LoginScreen
        // None of these outcomes removes observers, so later states from the same source keep
        // updating the login screen.
        if (state is ResultSuccess) {
            loginScreen.showError(false)
            loginScreen.trackLoginClick("login.true", source = sourceScreen)
            loginScreen.navigationHost().signOut()
        } else if (state is ResultError) {
            val context = loginScreen.navigationHost().context()
            loginScreen.trackLoginClick("login.false", state.error, sourceScreen)
            // The shown text depends only on whether the error code equals -1000. Any other code
            // gets the second string. The error is tracked first, together with the source screen.
            loginScreen.showError(message = context.getString(if (state.error.code == -1000) 2132017407 else 2132017539))
        } else if (state is ResultLoading) loginScreen.continueButtonState.value = ButtonState.PROGRESS
        else if (state is ResultNoNetwork) loginScreen.showError(message = loginScreen.navigationHost().context().getString(2132017767))
        else loginScreen.showError(message = loginScreen.navigationHost().context().getString(2132017894))
        // Success clears the error, tracks "login.true" and signs out through the navigation host.
        // Any state that is not one of the four known kinds shows a generic message.
        Unit
    }
    3 -> {
        val state = p1 as ResultState
        val liveData = this.firstCapture as androidx.lifecycle.j<*>
        val fragment = this.secondCapture as ChangePasswordFragment
        if (state is ResultSuccess) {
            // Success, error and no-network each remove the observers on the view lifecycle owner.
            // Loading does not, so observation continues until one of those three arrives.
            liveData.removeObservers(fragment.viewLifecycleOwner)
            Logger.tree.debug("onPasswordChangedSuccess")
            fragment.validationState.value = InputState.INVALID
            val view = fragment.view
            val msg = fragment.getString(2132017844)
            if (view != null) view.showMessage(MessageType.SUCCESS, msg, null, null)
            fragment.submitState.value = ButtonState.ENABLED
            val sessionEvent = fragment.viewModelLazy.value.sessionEvent
            val owner = fragment.viewLifecycleOwner
            // After success, the fragment begins observing the view model's sessionEvent, handled
            // by IndexedObserver index 2.
            observeEvent(sessionEvent, owner, IndexedObserver(2, fragment))
        } else if (state is ResultError) {
            liveData.removeObservers(fragment.viewLifecycleOwner)
            val error = state.error
            Logger.tree.debug("onPasswordChangedError: $error")
            var message = fragment.getString(2132017894)
            // Only error code -1001 changes the text, and it also writes that text to
            // newPasswordError. Every other code shows the generic string.
            if (error.code == -1001) {
                message = fragment.getString(2132017545)
                fragment.newPasswordError.value = message
            }
            fragment.validationState.value = InputState.ERROR
            val view = fragment.view
            view.showStatus(MessageType.ERROR, message)
            // Each final state sets the submit button back to ENABLED, undoing the PROGRESS state
            // set while loading.
            fragment.submitState.value = ButtonState.ENABLED
        } else if (state is ResultNoNetwork) {
            fragment.validationState.value = InputState.ERROR
            val view = fragment.view
            fragment.resources.getString(2132017767)
            view.showError(action = null)
            fragment.submitState.value = ButtonState.ENABLED
            liveData.removeObservers(fragment.viewLifecycleOwner)
        } else {
            // Any ResultState outside the four handled kinds throws InvalidCaseException instead
            // of being ignored.
            if (state !is ResultLoading) throw InvalidCaseException(0)
            fragment.validationState.value = InputState.INVALID
            fragment.submitState.value = ButtonState.PROGRESS
        }
        Unit
    }
    4 -> {
        // A null store leaves the text unchanged.
        val storeData = p1 as StoreLocationData?
        if (storeData != null) {
            val params = this.secondCapture as StorePickerParams
            val viewModel = params.viewModel as StoreSelectorViewModel
            val context = (params.view as View).context
            // The text combines the store title, which is computed with the user's latitude and
            // longitude from the view model, with the store's formatted details. The result is
            // passed to AccountActions.updateText.
            val text = context.getString(2132017336, storeTitle(storeData, viewModel.userLatitude, viewModel.userLongitude), storeDetails(storeData.details, context))
            (this.firstCapture as AccountActions).updateText(text)
        }
        Unit
    }
    5 -> {
        val state = p1 as ResultState
        @Suppress("UNCHECKED_CAST")
        val navOptions = this.secondCapture as Ref.ObjectRef<NavOptions?>
        val fragment = this.firstCapture as ZalnoRoLoadingFragment
        // ResultLoading falls through every branch and does nothing, leaving the loading screen in
        // place.
        if (state is ResultSuccess) {
            val userLook = state.data as UserLookData
            val destination = fragment.loadingViewModel.slug
            val direction: NavDirections = when (destination) {
                AccountDestination.FAVOURITE_LOOK ->
                    if (userLook.skinTone == LookCategory.NONE && userLook.favouriteLook == LookVariant.NONE) ActionOnlyNavDirections(2131361971)
                    else {
                        val title = fragment.getString(AccountDestination.FAVOURITE_LOOK_RESULT.title)
                        FavouriteLookResultDirections(title, favouriteLookResult(userLook.skinTone, userLook.favouriteLook))
                    }
                AccountDestination.SHOP_FAVOURITE_LOOK -> {
                    // The shop destinations pop the back stack up to and including that entry
                    // before navigating.
                    navOptions.element = NavOptions.Builder().setPopUpTo(2131361798, true).build()
                    val title = fragment.loadingViewModel.title
                    val model = favouriteLookResult(userLook.skinTone, userLook.favouriteLook)
                    FavouriteLookResultDirections(title, model.copy(viewOnlyTitle = fragment.getString(AccountDestination.FAVOURITE_LOOK_RESULT.title)))
                }
                AccountDestination.SHOP_SKIN_CARE_ROUTINE -> {
                    navOptions.element = NavOptions.Builder().setPopUpTo(2131361798, true).build()
                    val title = fragment.loadingViewModel.title
                    // Each known skin type maps to its own set of three resource ids. Any other
                    // value uses the default ZalnoRoResultDataModel.
                    val model = when (userLook.skinType) {
                        SkinType.DRY -> ZalnoRoResultDataModel(2132017380, 2132017381, 2131231217)
                        SkinType.OILY -> ZalnoRoResultDataModel(2132017774, 2132017775, 2131231258)
                        SkinType.COMBINATION -> ZalnoRoResultDataModel(2132017301, 2132017302, 2131231205)
                        SkinType.NORMAL -> ZalnoRoResultDataModel(2132017768, 2132017769, 2131231257)
                        else -> ZalnoRoResultDataModel()
                    }
                    SkinCareRoutineResultDirections(title, model.copy(viewOnlyTitle = fragment.getString(AccountDestination.SKIN_CARE_ROUTINE_RESULT.title), destination = AccountDestination.SHOP_SKIN_CARE_ROUTINE))
                }
                else -> FallbackNavDirections(fragment.getString(destination.title))
            }
            fragment.findNavController().navigate(direction, navOptions.element)
        } else if (state is ResultError) {
            val destination = fragment.loadingViewModel.slug
            // The shop destinations keep the view model's title. Others use the destination's
            // title resource, uppercased with Locale.ROOT so the result does not depend on the
            // device locale.
            val title = when (destination) {
                AccountDestination.SHOP_FAVOURITE_LOOK -> fragment.loadingViewModel.title
                AccountDestination.SHOP_SKIN_CARE_ROUTINE -> fragment.loadingViewModel.title
                else -> fragment.getString(fragment.loadingViewModel.slug.title).uppercase(Locale.ROOT)
            }
            fragment.findNavController().navigate(FallbackNavDirections(title), navOptions.element)
        } else if (state !is ResultLoading) {
            // The loader gives the no-network state as ConfigBaseContinuation (a PendingEvent).
            if (state !is ResultNoNetwork && state !is app.prefs.sync.PendingEvent) throw InvalidCaseException(0)
            // For no-network, an error status is shown and the secondary progress bar is hidden,
            // but no navigation happens.
            fragment.view.showDefaultStatus(MessageType.ERROR)
            (fragment.binding!!.secondary as ProgressBar).visibility = View.GONE
        }
        Unit
    }
    6 -> {
        @Suppress("UNCHECKED_CAST")
        (this.firstCapture as ((kotlin.Any?) -> kotlin.Any?)?)?.invoke(p1)
        @Suppress("UNCHECKED_CAST")
        (this.secondCapture as Function1<kotlin.Any?, kotlin.Any?>).invoke(p1)
        Unit
    }
    7 -> {
        val card = this.secondCapture as Card
        val p = this.firstCapture as p_2<*>
        // p1 is not used. The branch returns the call's result.
        v0_2(2, p, card)
    }
    8 -> {
        val state = p1 as ResultState
        Logger.tree.debug("deleteUserAccount $state")
        val liveData = this.secondCapture as androidx.lifecycle.j<*>
        val deleteFragment = this.firstCapture as DeleteAccountFragment
        if (state is ResultSuccess) {
            (deleteFragment.binding!!.secondary as ButtonDelete).setBtnUi(ButtonState.ENABLED)
            liveData.removeObservers(deleteFragment.viewLifecycleOwner)
            val activity = safeActivity(deleteFragment)
            if (activity != null) {
                // The fragment result is posted on the activity's fragment manager only when the
                // activity is available. The back-stack pop below runs either way.
                activity.supportFragmentManager.d0(bundleOf("KEY_ACCOUNT_DELETE_SUCCEED" to true), "KEY_RESULT_ACCOUNT_DELETE_SUCCESS")
                if (deleteFragment.parentFragment?.parentFragment is BaseBottomSheetFragment) {
                    (deleteFragment.parentFragment?.parentFragment as BaseBottomSheetFragment).dismiss()
                }
            }
            // Pops back to accountNavFragment, keeping that entry because inclusive is false.
            deleteFragment.findNavController().popBackStack(R.id.accountNavFragment, false)
        } else if (state is ResultError) {
            (deleteFragment.binding!!.secondary as ButtonDelete).setBtnUi(ButtonState.ENABLED)
            liveData.removeObservers(deleteFragment.viewLifecycleOwner)
            val view = deleteFragment.view
            val error = state.error
            // The error itself is passed to showError, with no retry action.
            view.showError(error, null)
        } else if (state is ResultNoNetwork) {
            (deleteFragment.binding!!.secondary as ButtonDelete).setBtnUi(ButtonState.ENABLED)
            deleteFragment.view.showDefaultStatus(MessageType.ERROR)
            liveData.removeObservers(deleteFragment.viewLifecycleOwner)
        } else (deleteFragment.binding!!.secondary as ButtonDelete).setBtnUi(ButtonState.PROGRESS)
        Unit
    }
    9 -> {
        val header = p1 as HeadersBuilder
        // appendAll adds values and does not replace them. A header name found in both sources
        // ends up with the captured values first and then the content's values.
        header.appendAll(this.firstCapture as Headers)
        header.appendAll((this.secondCapture as OutgoingContent).headers)
        Unit
    }
    10 -> {
        // p1 may be null and is passed unchanged to the composed content, together with the
        // captured state.
        val param2 = p1 as kotlin.Boolean?
        val fragment = this.firstCapture as VallaTixResultChildFragment
        val binding = fragment.binding!!
        val state = this.secondCapture as o0_2<Any?>
        (binding.composeView as ComposeView).setContent(b_2(true, 1504043181, ResultChildContentLambda(fragment, param2, state, 1)))
        Unit
    }
    11 -> {
        val height = (p1 as t_2).s().toInt()
        // p1's s() result is truncated to an Int before it is passed to the coroutine.
        val scroll = ScrollCoroutine(this.secondCapture as J0_2, height, null)
        (this.firstCapture as CoroutineScope).launch(block = scroll)
        Unit
    }
    12 -> {
        val value = p1 as kotlin.Int
        (this.firstCapture as U0_2).invoke(value)
        @Suppress("UNCHECKED_CAST")
        (this.secondCapture as Function1<kotlin.Int, kotlin.Unit>).invoke(value)
        Unit
    }
    13 -> {
        val context = this.secondCapture as Context
        val result = p1 as ShortLinkResult
        Logger.tree.info("Deeplink shortLink ${result.shortLink}")
        @Suppress("UNCHECKED_CAST")
        val callback = this.firstCapture as ((ShortLinkResult) -> kotlin.Unit)?
        if (callback != null) {
            callback.invoke(result)
        } else {
            try {
                val text = context.getString(2132017249)
                // The shared text is the resource string, a blank line, and then the short link.
                val intent = createShareIntent("$text \n\n${result.shortLink}")
                val title = context.getString(2132017248)
                context.startActivity(Intent.createChooser(intent, title))
            } catch (e: ActivityNotFoundException) {
                Logger.tree.error("Activity not found for Deeplink", arrayOf<kotlin.Any>(), e)
            }
        }
        Unit
    }
    14 -> {
        val details = p1 as MatchDetails
        val fragment = this.firstCapture as AlveVexDetailsFragment
        val context = fragment.requireContext()
        // Missing flags are replaced with all four set to false, so the state always has a
        // non-null MatchFlags.
        val flags = details.flags ?: MatchFlags(false, false, false, false)
        // The fragment's onClickToDestination is passed as a bound reference, so clicks reach this
        // fragment instance.
        val state = MatchDetailsState(context, flags, fragment::onClickToDestination)
        (this.secondCapture as ComposeView).setContent(b_2(true, -674537050, MatchDetailsContent(state, fragment, 1)))
        Unit
    }
    15 -> {
        val state = p1 as ResultState
        // Loading is only logged and observers are left attached.
        if (state is ResultLoading) {
            Logger.tree.info("loadContent() ==> loading...")
        } else {
            val fragment = this.firstCapture as ShoppableContentFragment
            if (state is ResultSuccess) {
                fragment.contentLiveData?.removeObservers(fragment.viewLifecycleOwner)
                val content = state.data as MediaInfo
                // The media info is stored on the fragment before showMedia runs.
                fragment.mediaInfo = content
                fragment.showMedia(content)
            } else {
                val contentId = this.secondCapture as String?
                if (state is ResultError) {
                    fragment.contentLiveData?.removeObservers(fragment.viewLifecycleOwner)
                    // The content id is passed as an empty string when the id is null. The second
                    // flag is false here and true for no-network; the third is true in both cases.
                    fragment.showError(contentId.orEmpty(), false, true)
                    val binding = fragment.binding!!
                    binding.constraintLayout.showErrorOrDefault(state.error, 2132017894)
                } else {
                    // States other than loading, success, error and no-network throw
                    // InvalidCaseException.
                    if (state !is ResultNoNetwork) throw InvalidCaseException(0)
                    fragment.contentLiveData?.removeObservers(fragment.viewLifecycleOwner)
                    fragment.showError(contentId.orEmpty(), true, true)
                    val binding = fragment.binding!!
                    fragment.getString(2132017767)
                    binding.constraintLayout.showError(action = null)
                }
            }
        }
        Unit
    }
    16 -> {
        val container = this.firstCapture as WebContainer
        val bundle = this.secondCapture as Bundle
        // When the navigator attaches, the saved bundle is not applied to the web view. Restoring
        // from the bundle happens only when attaching fails.
        if (container.navigator.attach(container, bundle)) {
            Logger.tree.debug("restoreWebView attached")
        } else {
            container.magicWebView.restoreState(bundle)
        }
        Unit
    }
    17 -> {
        val container = this.firstCapture as WebContainer
        // Attaching is tried with no saved state. The captured URL loads only when attaching
        // fails.
        if (!container.navigator.attach(container, null)) {
            container.magicWebView.loadUrl(this.secondCapture as String)
        }
        Unit
    }
    18 -> {
        val list = p1 as List<*>
        // Branches 18 to 22 pass the captures and p1 to static helpers of the Braze classes and
        // return their results unchanged.
        GooglePlayLocationUtils.k(this.firstCapture as Context, this.secondCapture as PendingIntent, list)
    }
    19 -> {
        val value = this.secondCapture as kotlin.Int?
        val user = p1 as BrazeUser
        UserJavascriptInterfaceBase.j(this.firstCapture as String?, value, user)
    }
    20 -> {
        @Suppress("UNCHECKED_CAST")
        val values = this.secondCapture as Array<String>
        val user = p1 as BrazeUser
        UserJavascriptInterfaceBase.F(this.firstCapture as String?, values, user)
    }
    21 -> {
        val user = p1 as BrazeUser
        SetCustomUserAttributeStep.a(this.firstCapture as StepData, this.secondCapture, user)
    }
    22 -> {
        val message = p1 as IInAppMessage
        BrazeInAppMessageManager.c0(this.firstCapture as BrazeInAppMessageManager, this.secondCapture as String?, message)
    }
    23 -> {
        val url = p1 as String
        // As the fragment's own setup: the URL is kept, then the web view starts with the saved state.
        val fragment = this.firstCapture as BasketWebFragment
        fragment.webUrl = url
        fragment.initialiseWebView(this.secondCapture as Bundle?)
        Unit
    }
    24 -> {
        val state = p1 as ResultState
        val controller = this.firstCapture as SearchSuggestionsController
        val binding = controller.binding!!
        val progressLoading = binding.progressLoading as CircularProgressIndicator
        // The spinner is shown only while loading and hidden for every other state.
        progressLoading.setVisible(state is ResultLoading, true)
        val presenter = (this.secondCapture as ShopProductSearchFragment).presenter
        // The presenter receives true for success or error and false for loading, no-network and
        // any other state.
        presenter.onResultReceived(state is ResultSuccess || state is ResultError)
        if (state is ResultSuccess) {
            val result = state.data as SuggestionsResult
            if (result is SuggestionsFound) {
                // Each suggestion is cast to String for display, so a list item of another type
                // throws ClassCastException here.
                controller.showSearchSuggestions(result.list.map { it as String })
                val searchFragment = controller.fragment
                // The fragment's stored suggestions are cleared and then refilled, so they always
                // match the latest found list.
                searchFragment.suggestions.clear()
                searchFragment.suggestions.addAll(result.list)
            } else {
                // A success whose result is not SuggestionsFound is only logged, and the shown
                // suggestions stay as they were.
                Logger.tree.debug("setSearchSuggestions $result")
            }
        } else if (state is ResultError) {
            controller.showError()
        } else if (state is ResultNoNetwork) {
            // The retry action is ClickRouter index 20, bound to this controller.
            controller.showNetworkError(SwitchAction(20, controller))
        } else {
            Logger.tree.debug("loadSuggestions null $state")
        }
        Unit
    }
    25 -> {
        val context = p1 as Context
        // Each call builds a new PlayerView around the shared captured player. Its built-in
        // controls are turned off.
        val view = PlayerView(context, null)
        val player = this.firstCapture as ExoPlayer
        view.player = player
        view.useController = false
        view.resizeMode = 3
        // A ComposeView showing the captured image is added as a child of the player view and
        // starts out visible.
        val overlay = ComposeView(context)
        val data = this.secondCapture as ImageData
        overlay.setContent(b_2(true, 978632869, ScreenContentLambda(2, data)))
        overlay.visibility = View.VISIBLE
        view.addView(overlay)
        // The listener is created with the overlay and added to the shared player. This branch
        // never removes it.
        player.addListener(OverlayVisibilityListener(overlay))
        view
    }
    26 -> {
        val buffer = p1 as ByteBuffer
        // The byte count from read goes to the captured IntRef. Under the ReadableByteChannel
        // contract it is -1 at end of stream and 0 when no bytes were read.
        val read = (this.secondCapture as ReadableByteChannel).read(buffer)
        (this.firstCapture as Ref.IntRef).element = read
        Unit
    }
    27 -> {
        val tls = p1 as M_2
        // The three values are copied from d.b of the first capture: a's items are added to the
        // existing ones, while b and c overwrite.
        val other = (this.firstCapture as n_2).d.b
        tls.a.addAll(other.a)
        tls.b = other.b
        var serverName = other.c
        tls.c = serverName
        // When the copied c is null, the host name from the second capture's a is used instead, so
        // c ends up non-null whenever that host name is.
        if (serverName == null) {
            serverName = (this.secondCapture as k_2).a.hostName
        }
        tls.c = serverName
        Unit
    }
    28 -> {
        val title = p1 as String?
        val fragment = this.firstCapture as HomeLandingFragment
        val binding = fragment.binding!!
        // A null title throws NullPointerException here. The title is uppercased with Locale.ROOT.
        binding.toolbar.setTitle(title!!.uppercase(Locale.ROOT))
        val activity = this.secondCapture as FragmentActivity?
        if (activity is MagicBaseActivity) {
            val toolbar = fragment.binding!!.toolbar
            activity.setupToolbar(toolbar, fragment.binding!!.collapsingToolbarLayout)
            fragment.setHasOptionsMenu(true)
        }
        Unit
    }
    else -> {
        val event = p1 as MotionEvent
        val action = event.action
        val pressed = this.firstCapture as Z_2
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Any other action leaves
        // the pressed value unchanged.
        if (action != 0) {
            if (action == 1 || action == 3) pressed.value = false
        } else {
            pressed.value = true
            (this.secondCapture as PressAction).invoke()
        }
        // True is returned for every action, unchanged ones included.
        true
    }
  }
}
