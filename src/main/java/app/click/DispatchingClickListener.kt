/*
 * Routes each click on a view that shares this listener to one of many actions, chosen by the
 * integer kind fixed at construction. Owner and payload are cast to whatever that branch expects,
 * so a wrong pairing fails with a ClassCastException at click time, not at construction. Several
 * branches start work in a view model's scope with a suspend block that writes into a new
 * MutableStateFlow. They then observe that flow as LiveData against the fragment's view lifecycle,
 * so results reach the screen only while its view exists. Other branches forward the click to
 * another listener, a media player or a card view's own handler.
 */
package app.click

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.account.AccountFragment2 as AccountInfoFragment
import app.zalnoro.ZalnoRoResultLambda
import app.binding.DevOptionsBinding as DetailRowBinding
import app.binding.ZalnoRoBinding2 as SelectFavouriteLookBinding
import app.calendar3.AffirmationCalendarCardViewHolder
import app.calendar.PlayerState
import app.handlers.CaptureDispatcher as CallbackLambda
import app.createaccount.RegisterCoroutine
import app.deeplink.shareCalendarLink
import w4.findActivity
import app.flow.newResultFlow
import app.holder.ValueHolder
import app.userdetails.ui.CountryCodeAdapter
import logging.AppLogger
import app.media.ShoppablePlayerBinding
import app.dispatch3.ObserverFunctionAdapter
import app.observers.ObserverLambda
import app.player.MediaPlayerHost
import app.prefs.sync.Loading as LoadingResource
import app.prefs.sync.StoreLocationData
import app.account3.RegisterMutableData
import app.shop.search.ViewHolderWrapper
import app.bridge3.TypedDelegate as SuggestionHolder
import app.ui.ButtonAnimationListener
import app.viewmodels.ResetPasswordCoroutine
import app.viewmodels.SaveFavouriteLookCoroutine
import makeup.look.mapper.FavouriteLook
import com.elvalin.magic.account.presentation.view.CreateAccountFragment
import app.di.AccountBottomSheetFragment as BaseBottomSheetFragment
import com.elvalin.magic.deeplinking.domain.DeepLinkHome.Calendar
import com.elvalin.magic.home.data.CalendarType
import com.elvalin.magic.home.data.calendar.AffirmationCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.CalendarCardDataModel
import com.elvalin.magic.learn.domain.MediaInfo
import com.elvalin.magic.view.account.ForgotPasswordFragment
import com.elvalin.magic.view.account.common.LayoutEditEmail
import com.elvalin.magic.view.me.zalnoro.favouritelook.SelectFavouriteLookFragment
import com.elvalin.magic.view.media.MagicMediaActivity
import com.elvalin.magic.view.shoppable.ShoppableContentFragment
import com.elvalin.magic.view.utils.ButtonWishlist
import com.elvalin.magic.viewmodel.account.SelectCountryCodeViewModel
import com.google.firebase.messaging.u_2
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.braze.ui.widget.CaptionedImageCardView
import com.braze.ui.widget.ImageOnlyCardView
import com.braze.ui.widget.ShortNewsCardView
import com.braze.ui.widget.TextAnnouncementCardView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import zendesk.ui.android.conversation.articleviewer.articleattachmentcarousel.ArticleAttachmentCarouselViewHolder
import zendesk.ui.android.conversation.articleviewer.articleattachmentcarousel.ArticleAttachmentItem

/**
 * Click listener shared by several screens; [kind] selects the action, [owner] and [payload]
 * carry the objects that action works on.
 */
class DispatchingClickListener(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : View.OnClickListener {

    /**
     * Kinds 0 to 21 each have their own branch; any other value, including a negative one, reaches
     * the final else branch.
     */
    override fun onClick(v: View) {
        when (kind) {
            // A null owner makes the click do nothing, and in that case the payload is never cast.
            0 -> (owner as ValueHolder?)
                ?.let {
                    val targetStore = payload as StoreLocationData
                    it.target(targetStore)
                }
            1 -> {
                // Only non-empty text goes further: it is re-dispatched to kind 2 through a
                // throwaway listener, with the email as owner and the same fragment as payload, so
                // sending runs exactly as kind 2 does.
                val editEmail = (owner as u_2).c as LayoutEditEmail
                if (editEmail.hasText()) {
                    val email = editEmail.text
                    DispatchingClickListener(2, email, payload as ForgotPasswordFragment).onClick(v)
                }
            }
            2 -> {
                val email = owner as String
                AppLogger.debug("onClickSend IN : $email")
                val fragment = payload as ForgotPasswordFragment
                val viewModel = fragment.viewModel.value
                // The flow starts in a loading state with null data and is handed to the coroutine
                // together with the email, so what the coroutine emits reaches the observer below.
                val state = MutableStateFlow(LoadingResource(null))
                viewModel.viewModelScope.launch(
                    block = ResetPasswordCoroutine(state, viewModel, email, null) as suspend CoroutineScope.() -> Unit
                )
                // Observing with viewLifecycleOwner removes the observer when the fragment's view
                // is destroyed; each click builds its own flow and observer, so repeated clicks
                // run independent requests.
                state.asLiveData().observe(
                    fragment.viewLifecycleOwner,
                    ObserverFunctionAdapter(ObserverLambda(2, fragment), '\u0000')
                )
            }
            3 -> (owner as AccountInfoFragment).copyToClipboard(payload as String)
            4 -> {
                // The copied text is whatever the row's label shows at click time.
                val copyText = ((payload as DetailRowBinding).label as TextView).text
                (owner as AccountInfoFragment).copyToClipboard(copyText)
            }
            5 -> {
                val binding = payload as SelectFavouriteLookBinding
                val checkedRadioButtonId = binding.radioGroupOne.checkedId
                val zalnoRoFragment = owner as SelectFavouriteLookFragment

                // The checked id from the payload binding is compared in order against ten button
                // ids from the fragment's own binding, and the first match wins. For example, the
                // id of optionFiveButton gives GOLDEN_GODDESS, and any id matching none of them
                // gives NONE. binding!! throws if the fragment's view binding is already null.
                val favouriteLook = when (checkedRadioButtonId) {
                    zalnoRoFragment.binding!!.optionElevenButton.id -> FavouriteLook.SUPERMODEL
                    zalnoRoFragment.binding!!.optionFiveButton.id -> FavouriteLook.GOLDEN_GODDESS
                    zalnoRoFragment.binding!!.optionThirteenButton.id -> FavouriteLook.UPTOWN_GIRL
                    zalnoRoFragment.binding!!.optionTenButton.id -> FavouriteLook.SOPHISTICATE
                    zalnoRoFragment.binding!!.optionNineButton.id -> FavouriteLook.ROCK_CHICK
                    zalnoRoFragment.binding!!.optionOneButton.id -> FavouriteLook.BELLA_SOFIA
                    zalnoRoFragment.binding!!.optionTwoButton.id -> FavouriteLook.BOMBSHELL
                    zalnoRoFragment.binding!!.optionFourteenButton.id -> FavouriteLook.VINTAGE_VAMP
                    zalnoRoFragment.binding!!.optionSevenButton.id -> FavouriteLook.QUEEN_OF_GLOW
                    zalnoRoFragment.binding!!.optionEightButton.id -> FavouriteLook.REBEL
                    else -> FavouriteLook.NONE
                }

                val skinToneViewId = binding.radioGroupTwo.checkedId
                // The fragment maps the second group's checked id to a skin tone, which goes both
                // to the save coroutine and to the result lambda.
                val skinTone = zalnoRoFragment.getSkinToneForViewId(skinToneViewId)

                val viewModel = zalnoRoFragment.viewModel
                val state = MutableStateFlow(LoadingResource(null))
                viewModel.viewModelScope.launch(
                    block = SaveFavouriteLookCoroutine(state, viewModel, favouriteLook, skinTone, null, null)
                        as suspend CoroutineScope.() -> Unit
                )
                // This LiveData instance is kept in a variable because the result lambda receives
                // it, along with the fragment, skin tone and look.
                val liveData = state.asLiveData()
                liveData.observe(
                    zalnoRoFragment.viewLifecycleOwner,
                    ObserverFunctionAdapter(
                        ZalnoRoResultLambda(zalnoRoFragment, skinTone, favouriteLook, liveData, 2)
                    )
                )
            }
            // Nothing happens once the adapter no longer holds a fragment. The region is stored
            // under a fixed key before the fragment result is set, so it is already in storage
            // when the result is published.
            6 -> (owner as CountryCodeAdapter).fragment?.let { fragment ->
                val data = payload as SelectCountryCodeViewModel.CountryCode
                val viewModel = fragment.viewModel.value
                viewModel.storage.put(data.region, "KEY_REGION_CODE")
                // When no activity is found, the region stays stored, but no result is sent and
                // nothing is dismissed.
                fragment.findActivity()?.let { activity ->
                    activity.supportFragmentManager.setFragmentResult(
                        "KEY_RESULT_SELECT_COUNTRY_CODE",
                        bundleOf("KEY_SUCCEED" to true)
                    )
                    // Only the grandparent fragment is checked, so the bottom sheet is dismissed
                    // only when this fragment sits exactly two levels inside it.
                    if (fragment.parentFragment?.parentFragment is BaseBottomSheetFragment) {
                        (fragment.parentFragment?.parentFragment as BaseBottomSheetFragment).dismiss()
                    }
                }
            }
            7 -> {
                val click = payload as PlayerView
                val mediaPlayerHost = owner as MediaPlayerHost
                // The mute flag on the host is flipped first, and both the player volume and the
                // button state are derived from it. For example, going from unmuted to muted sets
                // the volume to 0.0f and isActivated to true.
                mediaPlayerHost.isMuted = !mediaPlayerHost.isMuted

                // Without an attached player, only the flag and the button state change; an
                // attached player must be an ExoPlayer for the cast to succeed.
                click.player?.let {
                    val volume = if (mediaPlayerHost.isMuted) 0.0f else 1.0f
                    (it as ExoPlayer).volume = volume
                }

                v.isActivated = mediaPlayerHost.isMuted
            }
            8 -> {
                // The payload is turned into a String at click time, so a mutable CharSequence
                // passes its contents as they are at that moment.
                val input = (payload as CharSequence).toString()
                val holder = owner as SuggestionHolder
                holder.callback(input)
            }
            9 -> {
                val fragment = owner as ShoppableContentFragment
                val acceptUrl = payload as String

                // The refresh control is hidden before the URL from the payload is loaded again.
                fragment.binding!!.refreshPage.isVisible = false
                fragment.loadContent(acceptUrl)
            }
            10 -> {
                val buttonView = owner as ButtonWishlist
                val onClickListener = payload as View.OnClickListener?

                if (buttonView.viewModel.value == false && !buttonView.isActivated) {
                    buttonView.viewBinding.animationView.isVisible = true

                    // One ButtonAnimationListener is registered for both animator events and given
                    // the wrapped listener and the clicked view; on this path the wrapped listener
                    // is not called directly.
                    val valueAnimator = ButtonAnimationListener(onClickListener, v, buttonView)
                    buttonView.viewBinding.animationView.addAnimatorListener(valueAnimator)
                    buttonView.viewBinding.animationView.addAnimatorUpdateListener(valueAnimator)
                    buttonView.viewBinding.animationView.playAnimation()
                } else {
                    buttonView.viewBinding.animationView.isVisible = false
                    onClickListener?.onClick(v)
                }
            }
            11 -> {
                val data = owner as RegisterMutableData
                AppLogger.debug("onClickRegister IN : $data")
                val fragment = payload as CreateAccountFragment
                // The submission is tracked before the registration coroutine starts, so it is
                // recorded whatever the request's outcome.
                fragment.trackRegisterClick("create_account.submitted", null)
                val viewModel = fragment.formViewModel
                // Here the initial state flow comes from newResultFlow, not from a loading value
                // built inline as in kinds 2 and 5.
                val state = newResultFlow(null)
                viewModel.viewModelScope.launch(
                    block = RegisterCoroutine(viewModel, state, data, null) as suspend CoroutineScope.() -> Unit
                )
                state.asLiveData().observe(
                    fragment.viewLifecycleOwner,
                    ObserverFunctionAdapter(CallbackLambda(9, fragment))
                )
            }
            // Kinds 12 to 16 hand the click to static methods on Braze view classes, passing the
            // owning view, its card or child view, and the clicked view.
            12 -> InAppMessageFullView.g(owner as InAppMessageFullView, payload as View, v)
            13 -> CaptionedImageCardView.i(owner as CaptionedImageCardView, payload as CaptionedImageCard, v)
            14 -> ImageOnlyCardView.i(owner as ImageOnlyCardView, payload as ImageOnlyCard, v)
            15 -> ShortNewsCardView.i(owner as ShortNewsCardView, payload as ShortNewsCard, v)
            16 -> TextAnnouncementCardView.i(owner as TextAnnouncementCardView, payload as TextAnnouncementCard, v)
            17 -> {
                val holder = owner as AffirmationCalendarCardViewHolder
                val data = payload as AffirmationCalendarCardDataModel
                val presenter = holder.presenter
                // Tapping a card covers four cases. With no player yet, the card plays. A
                // different card, meaning the state title differs from the data id, is stopped and
                // replaced. The same card pauses if playing. Otherwise it seeks to 0 and starts,
                // so a paused card restarts from the beginning rather than resuming.
                if (presenter.player == null) {
                    presenter.play(data)
                } else {
                    if (presenter.state.title != data.id) {
                        presenter.stop()
                        presenter.play(data)
                    } else {
                        if (presenter.player?.isPlaying == true) {
                            presenter.player?.pause()
                            // The status is set before notifyChange, so listeners notified of the
                            // change read the new value.
                            presenter.state.playStatus = PlayerState.PAUSE
                            presenter.state.notifyChange()
                        } else {
                            presenter.player?.seekTo(0)
                            presenter.player?.start()
                            presenter.state.playStatus = PlayerState.PLAYING
                            presenter.state.notifyChange()
                        }
                    }
                }
            }
            18 -> {
                val holder = owner as ViewHolderWrapper
                val clickListener = payload as View.OnClickListener

                // The wrapped listener runs first, then the holder handles action 1.
                clickListener.onClick(v)
                holder.handleAction(1)
            }
            19 -> {
                val calendarCardDataModel = payload as CalendarCardDataModel
                val calendarType = owner as CalendarType
                // The shared link is built from the calendar type held in owner and the card's id.
                shareCalendarLink(v, Calendar(calendarType, calendarCardDataModel.id))
            }
            // As in kind 0, a null owner makes the click do nothing.
            20 -> (owner as ValueHolder?)?.let {
                val mediaInfo = payload as MediaInfo
                it.target(mediaInfo)
            }
            21 -> {
                // The result intent reports whether playback was active when the button was
                // pressed; with no player on the binding, it reports false.
                val intent = Intent()
                val host = (owner as ShoppablePlayerBinding).player
                // Same condition the player uses for "is playing"
                intent.putExtra("isPlaying",
                    host != null &&
                            host.playbackState == Player.STATE_READY
                            && host.playWhenReady
                            && host.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE
                )
                (payload as MagicMediaActivity).apply {
                    // setResult is called before finish, so the calling screen gets RESULT_OK with
                    // this intent.
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            else -> ArticleAttachmentCarouselViewHolder.a(
                owner as Function1<ArticleAttachmentItem, Unit>,
                payload as ArticleAttachmentItem,
                v
            )
        }
    }
}
