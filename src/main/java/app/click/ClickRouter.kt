/*
 * Routes a view click to one of many unrelated handlers, chosen by the integer action fixed at
 * construction and applied to the single target stored with it. Each branch casts target to the
 * one type it expects, so every ClickRouter must be built with a matching pair, and a mismatched
 * target throws ClassCastException on click. Branches cover navigation, dialogs, media track
 * settings, text-field icon toggles and coroutine launches, and share no state beyond the two
 * fields. Any action outside 0 to 28 falls through to a nullable ClickableItem callback.
 */
package app.click

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.w0_2
import androidx.media3.ui.PlayerControlView
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory
import com.braze.ui.inappmessage.views.InAppMessageModalView
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.home.presentation.view.content.ContentLoadingFragment
import com.elvalin.magic.home.presentation.view.home.HomeLandingFragment
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixResultsLandingFragment
import com.elvalin.magic.shop.presentation.view.productCarousel.ItemShopProductCarousel
import com.elvalin.magic.shop.presentation.view.productlisting.PLPImmersiveFragment
import com.elvalin.magic.view.KillSwitchActivity
import com.elvalin.magic.view.account.EmailSentFragment
import com.elvalin.magic.view.me.StoreSelectorItem
import com.elvalin.magic.view.me.deleteaccount.DeleteAccountFragment
import com.elvalin.magic.view.onboarding.OnBoardingIntroductionFragment
import com.elvalin.magic.view.onboarding.OnBoardingNotificationsFragment
import com.google.android.material.datepicker.p_2
import concurrency.CoroutineSupport
import inputicons.ClearTextIconHandler
import inputicons.DropdownIconHandler
import inputicons.PasswordIconHandler
import logging.AppLogger
import navigation.BottomSheetConfig
import app.navigation2.NavigationHelper
import onboarding.OnBoardingStep
import panels.ActionPanel
import playerbase.CommandPlayer
import playerimpl.TrackPlayer
import playerui.ControlsLayoutManager
import playerui.SettingRowHolder
import playerui.TrackOptionAdapter
import app.picker.StorePickerParams as StoreSelectorPresenter
import app.account.AccountFragment2
import profile.DialogActionListener
import app.account.StorePickerLaunch as StorePresenterTask
import screens.ActionScreen
import app.shop.search.ProductSearchPresenter
import app.di.AccountBottomSheetFragment as NavHostBottomSheetFragment
import storeselector.ClickableItem
import trackparams.TrackParameters
import trackparams.TrackParametersBuilder
import app.work.FragmentAccess as UiHelpers

/**
 * Click listener shared by several screens; [action] selects which handler runs on [target].
 */
class ClickRouter(@JvmField val action: Int, @JvmField val target: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // Opens a fixed web page through an ACTION_VIEW intent, so the system chooses which
            // app handles it.
            0 -> {
                val activity = target as KillSwitchActivity
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.shop.example")
                    )
                )
            }
            1 -> {
                val fragment = target as EmailSentFragment
                // Looks two fragment levels up; if either parent is missing or the grandparent is
                // not a NavHostBottomSheetFragment, the click does nothing.
                val parentFragment = fragment.parentFragment?.parentFragment
                if (parentFragment != null && parentFragment is NavHostBottomSheetFragment) {
                    // The view model's dismissOnClose flag decides between closing the whole sheet
                    // and navigating onward inside it.
                    if (fragment.viewModelDelegate.value.dismissOnClose) {
                        parentFragment.dismiss()
                    } else {
                        // The host is constrained first, then navigation goes to the destination
                        // with the given id through the fragment's own navigation.
                        parentFragment.constrainNavHostToParent()
                        NavigationHelper.navigate(
                            UiHelpers.findNavigation(fragment),
                            BottomSheetConfig(2131361976),
                            null
                        )
                    }
                }
            }
            2 -> {
                val fragment = target as AccountFragment2
                // Clears notifications in the view model, then removes the badge on the
                // bottom-navigation item; the as? cast skips the badge step when the host activity
                // is not a MagicBaseActivity.
                fragment.getAccountViewModel().clearNotifications()
                val magicBaseActivity = fragment.activity as? MagicBaseActivity
                magicBaseActivity?.setBottomNavBadge(
                    2131362036,
                    false,
                    null
                )
            }
            3 -> {
                val item = target as StoreSelectorItem
                // Launches StorePresenterTask with true in the coroutine scope that w0_2.j gives
                // for the presenter's lifecycle owner; action 14 runs the same task with false on
                // a presenter passed in directly.
                val presenter = item.storeSelectorPresenter
                CoroutineSupport.launchTask(
                    w0_2.j(presenter.lifecycleOwner as LifecycleOwner),
                    null,
                    null,
                    StorePresenterTask(presenter, true),
                    3
                )
            }
            4 -> {
                val screen = target as ActionScreen
                screen.onPrimaryAction()
            }
            5 -> {
                val fragment = target as DeleteAccountFragment
                // Reads four string resources for title, body and both buttons;
                // DialogActionListener(2, fragment) is passed next to the positive label, and the
                // negative label gets no listener.
                val activity = fragment.requireActivity()
                val title = fragment.getString(2132017373)
                val desc = fragment.getString(2132017372)
                val positiveButton = fragment.getString(2132017371)
                val negativeButton = fragment.getString(2132017261)
                val dialogPlus = UiHelpers.buildDialog(
                    activity,
                    title,
                    desc,
                    positiveButton,
                    DialogActionListener(2, fragment),
                    negativeButton,
                    null,
                    72
                )
                // buildDialog may return null, in which case nothing is shown.
                dialogPlus?.show()
            }
            6 -> {
                val controlView = target as PlayerControlView
                controlView.k(!controlView.H0)
            }
            7 -> {
                val dialog = (target as TrackOptionAdapter).controlView
                val player = dialog.F0
                // Does nothing unless a player is attached and reports command 29 as available; in
                // that case k is not dismissed either.
                if (player != null && (player as CommandPlayer).isCommandAvailable(29)) {
                    // Copies the player's current track selection parameters into a builder,
                    // clears overrides of type 1 and enables that type, then applies the rebuilt
                    // parameters back to the same player.
                    val parameters = (dialog.F0 as TrackPlayer).getTrackSelectionParameters()
                    val trackPlayer = dialog.F0
                    val builder = TrackParametersBuilder(parameters)
                    builder.clearOverridesOfType(1)
                    builder.enableTrackType(1)
                    val newParameters = TrackParameters(builder)
                    (trackPlayer as TrackPlayer).setTrackSelectionParameters(newParameters)
                    // Writes a resource string into entry 1 of f.subTexts, then dismisses k.
                    val captionText = dialog.resources.getString(2132017454)
                    dialog.f.subTexts[1] = captionText
                    dialog.k.dismiss()
                }
            }
            8 -> {
                val holder = target as SettingRowHolder
                // bindingAdapterPosition is -1 (NO_POSITION) when the holder is not bound, which
                // falls to the else branch like any index above 1; for example, position 1 calls d
                // with i and the anchor z, while position 3 only dismisses k.
                val selectedPosition = holder.bindingAdapterPosition
                val dialog = holder.controlView
                val anchor = dialog.z
                when {
                    selectedPosition == 0 -> dialog.d(dialog.g, anchor)
                    selectedPosition == 1 -> dialog.d(dialog.i, anchor)
                    else -> dialog.k.dismiss()
                }
            }
            9 -> {
                val dialog = (target as TrackOptionAdapter).controlView
                val player = dialog.F0
                // Same player check as action 7; without it the parameters are left unchanged and
                // k stays open.
                if (player != null && (player as CommandPlayer).isCommandAvailable(29)) {
                    val parameters = (dialog.F0 as TrackPlayer).getTrackSelectionParameters()
                    val trackPlayer = dialog.F0
                    // Clears overrides of type 3 and resets the text preferences to no preferred
                    // languages, role flags 0 and ignored selection flags -3, then applies the
                    // result and dismisses k.
                    val builder = TrackParametersBuilder(parameters)
                    builder.clearOverridesOfType(3)
                    builder.ignoredTextSelectionFlags = -3
                    builder.setPreferredTextLanguages(emptyArray<String>())
                    builder.preferredTextRoleFlags = 0
                    val newParameters = TrackParameters(builder)
                    (trackPlayer as TrackPlayer).setTrackSelectionParameters(newParameters)
                    dialog.k.dismiss()
                }
            }
            10 -> {
                val holder = target as ControlsLayoutManager
                // Hide callbacks are reset on every click, even when the view id matches neither
                // button; one id starts the show animator and the other the hide animator.
                holder.resetHideCallbacks()
                if (view!!.id == 2131362489) {
                    holder.overflowShowAnimator.start()
                } else if (view.id == 2131362488) {
                    holder.overflowHideAnimator.start()
                }
            }
            11 -> {
                AppLogger.tree.debug("setNavigationOnClickListener showDialogConfirmNotSavingResult")
                val fragment = target as VallaTixResultsLandingFragment
                fragment.showConfirmNotSavingDialog()
            }
            12 -> {
                val fragment = target as OnBoardingIntroductionFragment
                // The onboarding step is set to CONSENT before navigating, so the stored state
                // already matches when the next destination opens.
                fragment.setOnBoardingState(OnBoardingStep.CONSENT)
                NavigationHelper.navigate(
                    UiHelpers.findNavigation(fragment),
                    BottomSheetConfig(2131361951),
                    null
                )
            }
            13 -> {
                val fragment = target as OnBoardingNotificationsFragment
                // The permission result goes to the callback the fragment registered with
                // permissionLauncher, not back to this listener.
                fragment.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            14 -> {
                // Here the target is the presenter itself, and the task is created with false
                // instead of true.
                val presenter = target as StoreSelectorPresenter
                CoroutineSupport.launchTask(
                    w0_2.j(presenter.lifecycleOwner as LifecycleOwner),
                    null,
                    null,
                    StorePresenterTask(presenter, false),
                    3
                )
            }
            15 -> {
                val factory = target as DefaultInAppMessageModalViewFactory
                // Actions 15, 17 and 18 each hand the clicked view, possibly null, to a static
                // method on the target's class together with the target.
                DefaultInAppMessageModalViewFactory.b(factory, view)
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val onClick = target as Function1<View, Unit>
                onClick(view!!)
            }
            17 -> {
                val wrapper = target as DefaultInAppMessageViewWrapper
                DefaultInAppMessageViewWrapper.o(wrapper, view)
            }
            18 -> {
                val modalView = target as InAppMessageModalView
                InAppMessageModalView.h(modalView, view)
            }
            19 -> {
                val dialog = target as p_2
                // z is enabled only when w().a is non-null, evaluated before x is toggled.
                dialog.z.isEnabled = dialog.w().a != null
                dialog.x.toggle()
                // Switches between the two input modes (0 and 1)
                dialog.m = if (dialog.m == 1) 0 else 1
                // C and A both run after m has been flipped.
                dialog.C(dialog.x)
                dialog.A()
            }
            20 -> {
                val presenter = target as ProductSearchPresenter
                presenter.onSearchClicked()
            }
            21 -> {
                val listener = target as ActionPanel
                listener.onPanelAction()
            }
            22 -> {
                val viewHolder = target as ClearTextIconHandler
                // When editText is null the click does nothing; otherwise the text is cleared and
                // refreshIconState runs afterwards so the icon follows the now-empty field.
                viewHolder.editText?.let {
                    it.text?.clear()
                    viewHolder.refreshIconState()
                }
            }
            23 -> {
                val adapter = target as DropdownIconHandler
                adapter.toggleDropdown()
            }
            24 -> {
                val viewHolder = target as PasswordIconHandler
                viewHolder.editText?.let {
                    // The cursor end is saved before swapping the transformation method and
                    // restored afterwards so the cursor stays where it was; selectionEnd is -1
                    // when there is no selection, and then restoring is skipped.
                    val selection = it.selectionEnd
                    // A PasswordTransformationMethod means the text is masked, so it is removed to
                    // show plain text; any other state, including none, switches back to masked.
                    if (viewHolder.editText?.transformationMethod is PasswordTransformationMethod) {
                        viewHolder.editText!!.transformationMethod = null
                    } else {
                        viewHolder.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selection >= 0) {
                        viewHolder.editText!!.setSelection(selection)
                    }
                    viewHolder.refreshIconState()
                }
            }
            25 -> {
                val fragment = target as ContentLoadingFragment
                // Reloads using the fragment's own slug.
                fragment.loadContent(fragment.slug)
            }
            26 -> {
                val item = target as ItemShopProductCarousel
                val listener = item.viewAllListener
                // Without a viewAllListener the click is ignored; otherwise the carousel's title
                // and slug are passed on.
                if (listener != null) {
                    val data = item.itemProductCarouselData
                    listener.onViewAllClicked(data.title, data.slug)
                }
            }
            27 -> {
                val fragment = target as PLPImmersiveFragment
                // Calls observeProductListing on the fragment; action 28 does the same for the
                // home screen with observeHomeState.
                fragment.observeProductListing()
            }
            28 -> {
                val fragment = target as HomeLandingFragment
                fragment.observeHomeState()
            }
            else -> {
                // Covers every action not listed above; target may be null here, and a null target
                // or a null onClick makes the click a no-op.
                val functionAdapter = target as ClickableItem?
                functionAdapter?.onClick?.invoke()
            }
        }
    }
}
