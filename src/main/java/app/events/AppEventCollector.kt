/*
 * Routes values from many different flows through one FlowCollector class. The integer kind fixed
 * at construction picks a branch in emit, and that branch casts both the emitted value and target
 * to the types it expects. A kind paired with the wrong target or value type therefore fails with
 * ClassCastException at the first emission, not when the collector is built. The collector keeps
 * no state of its own: each branch reads and writes fields on its target, such as stored login
 * state, pending navigation content or view-model state holders. Kind 13 hands off to
 * updateBasketCount, which works on the same target.
 */
package app.events

import O0.J0_2
import account.usecase.LoginState
import app.nav.action.ActionHomeToContentUi as HomeToContentUiAction
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.vallatix.VallaTixResultsBaseFragment as LoginObserver
import app.braze.BrazeNotificationData
import app.braze.NotificationDestinationHandler
import callbacks.TaskCompleteListener
import com.elvalin.magic.home.presentation.view.home.HomeLandingFragment
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixQuestionsFragment
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixQuestionsLandingFragment
import com.google.android.play.core.review.ReviewManager
import app.prefs.sync.Error
import app.prefs.sync.Loading
import app.prefs.sync.Success
import app.prefs.sync.UiState
import app.calendar.provider.HrefNavigator as ContentRouter
import app.layout.item.ContentDestination
import app.layout.item.HrefDestination
import feedback.ReviewViewModel
import app.compose.util.LinkContent
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import logging.AppLogger
import app.navigation2.NavigationHelper as SafeNavigation
import api.ApiError
import vallatix.result.QuestionItemUiState as ColourProfile
import providers.ReviewManagerHolder
import rating.ReviewPrompter
import app.result2.ErrorState
import app.result2.LoadState
import app.result2.SuccessResult
import app.notification.ReviewStatus
import app.shop3.ConnectedViewModel
import app.shop3.ProductViewModel
import store.StoredValue
import store.ValueStore
import shop.page.result.ItemsError
import shop.page.result.ItemsResult.Empty as ItemsLoading
import shop.page.result.ItemsResult
import shop.page.result.ItemsSuccess

/**
 * Flow collector whose handling of each emitted value is chosen by [kind].
 */
class AppEventCollector(val kind: Int, val target: Any) : FlowCollector<Any?> {
    /**
     * Runs inside the collecting coroutine, so the suspending calls in kinds 7, 8 and 13 hold back
     * the next emission until they finish.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Any Number is accepted here; an Int 3, for example, reaches k as 3.0f.
            0 -> (target as J0_2).a.k((value as Number).toFloat())
            1 -> {
                val status = value as LoginState
                val observer = target as LoginObserver
                // A null flag means no login state has been recorded yet, so the first emission
                // only stores the state and never calls onLoginStateChanged.
                val oldLoggedIn = observer.loginState?.isLoggedIn
                // A change is either a different logged-in flag or a different customer id
                // compared case-sensitively: old (true, "A") against new (true, "a") counts as a
                // change, while two null ids compare equal.
                if (oldLoggedIn != null && (oldLoggedIn != status.isLoggedIn ||
                            !(observer.loginState?.customerId).equals(status.customerId, ignoreCase = false))
                ) {
                    AppLogger.tree.debug("observeLoginStatus: onLoginChanged old $oldLoggedIn new ${status.isLoggedIn}")
                    // The callback runs before loginState is replaced, so during it the observer
                    // still holds the previous state.
                    observer.onLoginStateChanged(oldLoggedIn, status.isLoggedIn)
                    // A fresh LoginState is built from the emitted fields instead of storing the
                    // emitted instance itself.
                    observer.loginState = LoginState(isLoggedIn = status.isLoggedIn, customerId = status.customerId)
                } else if (oldLoggedIn == null) {
                    observer.loginState = LoginState(isLoggedIn = status.isLoggedIn, customerId = status.customerId)
                } else {
                    // Repeated identical states only log, so onLoginStateChanged does not fire
                    // twice for one change.
                    AppLogger.tree.debug("observeLoginStatus: no change between logged in $oldLoggedIn and ${status.isLoggedIn}")
                }
            }
            2 -> {
                val state = value as UiState<*>
                // Any state other than Success, such as loading or error, yields a null title,
                // which clears analyticsTitle.
                val success = state as? Success<*>
                val title = (success?.data as ColourProfile?)?.contentData?.title
                val fragment = target as VallaTixQuestionsFragment
                fragment.analyticsTitle = title
                // The title is assigned first so that refreshTitle sees the new value.
                fragment.refreshTitle()
            }
            3 -> {
                val status = value as LoginState
                val fragment = target as VallaTixQuestionsLandingFragment
                val old = fragment.loginInfo
                // Same change detection as kind 1, except that the customer ids are compared with
                // plain equality.
                if (old != null && (old.isLoggedIn != status.isLoggedIn || old.customerId != status.customerId)) {
                    val tree = AppLogger.tree
                    tree.debug("observeLoginStatus: onLoginChanged old $old new ${status.isLoggedIn}")
                    if (status.isLoggedIn) {
                        tree.debug("onLoginChanged popBackStack to return to the previous page when logged in")
                        // Navigation is launched in the fragment's lifecycleScope, so it runs as a
                        // separate coroutine that is cancelled with that scope, and emit does not
                        // wait for it.
                        fragment.lifecycleScope.launch { fragment.findNavController().popBackStack() }
                    } else {
                        tree.debug("onLoginChanged user has logged out but they did not have any colour profile yet, so they can remain on the same screen")
                    }
                    // The new state is stored whether the user logged in or out, so the next
                    // emission compares against it.
                    fragment.loginInfo = status
                } else if (old == null) {
                    fragment.loginInfo = status
                } else {
                    AppLogger.tree.debug("observeLoginStatus: no change between logged in $old and ${status.isLoggedIn}")
                }
            }
            4 -> {
                // The cast only checks that the emission is Unit; it carries no data.
                value as Unit
                val owner = target as P.s_2
                // On API levels below 34 the event is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    P.g_2.a.a(owner.e(), owner.b as View)
                }
            }
            5 -> {
                val notification = value as BrazeNotificationData?
                val handler = target as NotificationDestinationHandler
                // Null notifications and notifications without a deep link path are ignored
                // entirely, including any attribution link they carry.
                if (notification != null) {
                    val path = notification.deeplinkPath
                    if (path != null) {
                        // The path is appended to a fixed base with no separator added, so it
                        // needs its own leading slash to start a new path segment.
                        val uri = Uri.parse("https://www.brand.example" + path)
                        val deepLinkHandler = handler.deepLinkHandler
                        val destination = deepLinkHandler.findDeepLink(uri)
                        val tree = AppLogger.tree
                        tree.debug("handleBrazeNotification: $uri $destination")
                        if (destination != null) {
                            // Data is saved only when findDeepLink matched the URI; an unmatched
                            // link is still logged.
                            deepLinkHandler.saveData(destination)
                        }
                        val attributionLink = notification.attributionLink
                        // The attribution link is published whether or not a destination was
                        // found.
                        if (attributionLink != null) {
                            tree.debug("handleBrazeNotification: found attribution link $attributionLink")
                            handler.attributionLinks.value = attributionLink
                        }
                    }
                }
            }
            6 -> {
                // Interaction types other than the seven listed fall through the when without
                // effect.
                val interaction = value as E.j
                val interactions = target as m0.p_2<E.j>
                // Start events are added, their matching end events remove the start again
                when (interaction) {
                    is E.h_2 -> interactions.add(interaction)
                    is E.i_2 -> interactions.remove(interaction.a)
                    is E.d_2 -> interactions.add(interaction)
                    is E.e_2 -> interactions.remove(interaction.a)
                    is E.m_2 -> interactions.add(interaction)
                    is E.n_2 -> interactions.remove(interaction.a)
                    is E.l_2 -> interactions.remove(interaction.a)
                }
            }
            // send suspends while the producer's channel cannot accept the value, which holds back
            // this collector.
            7 -> (target as ProducerScope<Any?>).send(value)
            // LiveDataScope.emit sets the value on the LiveData being built and suspends until
            // that is done.
            8 -> (target as LiveDataScope<Any?>).emit(value)
            9 -> {
                value as Unit
                val store = target as e2.Q_2<*>
                // e2.Q_2.e is called with true only when store.h.l() is not already an e2.b0_2.
                if (store.h.l() !is e2.b0_2<*>) {
                    e2.Q_2.e(store, true)
                }
            }
            10 -> {
                val consent = value as Boolean
                AppLogger.tree.debug("DataTrackingConsent.collect: $consent")
                (target as (Boolean) -> Any?).invoke(consent)
            }
            // Each emission replaces the previously stored value.
            11 -> (target as ValueStore).current.set(value as StoredValue)
            12 -> {
                val link = value as LinkContent?
                if (link != null) {
                    val router = ContentRouter.plainInstance
                    val fragment = target as HomeLandingFragment
                    val navController = fragment.findNavController()
                    val destination = link.link
                    val slug = link.slug
                    // Only href and content destinations are routed. Any other destination is
                    // logged and the branch returns early, which skips the acknowledgement below,
                    // so contentState keeps its value.
                    if (destination is HrefDestination) {
                        AppLogger.tree.debug("routeContentUi: navigate to Content Web")
                        // Titles are uppercased, so for example "New In" becomes "NEW IN".
                        val title = link.title.uppercase()
                        router.navigateToHref(navController, destination.hrefData, title)
                    } else {
                        if (destination !is ContentDestination) {
                            AppLogger.tree.debug("routeContentUi: unsupported $link")
                            return
                        }
                        AppLogger.tree.debug("routeContentUi: navigate to Content UI")
                        val content = destination.contentData
                        // A missing content title is passed on as an empty string.
                        val title = content.title?.uppercase() ?: ""
                        SafeNavigation.navigate(
                            navController,
                            HomeToContentUiAction(slug, content.id, title, true, true),
                            null
                        )
                    }
                    val viewModel = fragment.fairyViewModel
                    val pending = viewModel.contentState
                    val current = pending.value
                    AppLogger.tree.debug("acknowledgeContentNavigation $slug compared to ${current?.slug}")
                    // contentState is cleared only if it still holds a link equal to the one just
                    // routed, so a different link posted during navigation is not discarded.
                    if (link == current) {
                        pending.value = null
                    }
                }
            }
            13 -> updateBasketCount(value as LoadState)
            14 -> {
                val result = value as ItemsResult
                val state = (target as ConnectedViewModel).suggestionsState
                // ItemsLoading is an alias of ItemsResult.Empty, so an empty result is shown as
                // Loading(null). Any other result only logs a warning and leaves the state
                // unchanged.
                when (result) {
                    is ItemsError -> state.value = Error(result.requestError)
                    is ItemsSuccess -> state.value = Success(result)
                    is ItemsLoading -> state.value = Loading(null)
                    else -> AppLogger.tree.warn("queryProductSuggestions it should not happen $result")
                }
            }
            15 -> {
                // Only positions 0 and 1 map to tab names; any other position triggers no
                // callback.
                val position = (value as Number).toInt()
                val onTabSelected = target as (String) -> Any?
                if (position == 0) {
                    onTabSelected("tutorial")
                } else if (position == 1) {
                    onTabSelected("how_to_apply")
                }
            }
            else -> {
                // Every kind not matched above lands here and must be paired with a ReviewStatus
                // value and a ReviewPrompter target.
                val status = value as ReviewStatus
                val tree = AppLogger.tree
                tree.debug("launchReviewDialog: value updated ${status.canPrompt} ${status.lastPromptTime}")
                val now = System.currentTimeMillis()
                val dayMillis = 1.toDuration(DurationUnit.DAYS).inWholeMilliseconds
                // Integer division keeps only whole days: 30.9 days since referenceTime gives 30,
                // which fails the > 30 check, so prompting needs at least 31 full days.
                val daysSinceReference = (now - status.referenceTime) / dayMillis
                val canPrompt = status.canPrompt
                if (canPrompt && daysSinceReference > 30L) {
                    // lastPromptTime is set under the same condition that starts the review
                    // request below, and before that request is made.
                    status.lastPromptTime = now
                }
                val prompter = target as ReviewPrompter
                if (daysSinceReference > 30L && canPrompt) {
                    tree.debug("launchReviewDialog: show the pops!")
                    val reviewManager = (prompter.reviewManagerHolder as ReviewManagerHolder).manager as ReviewManager
                    val request = reviewManager.requestReviewFlow()
                    // Completion of the review flow request is handled by TaskCompleteListener,
                    // which receives the prompter, the status and the request.
                    request.addOnCompleteListener(TaskCompleteListener(prompter, status, request, 13))
                } else {
                    tree.debug("launchReviewDialog: failed ${status.lastPromptTime}")
                    val reviewViewModel = prompter.reviewViewModel as ReviewViewModel
                    // When prompting is not allowed, the review state is set to false in the view
                    // model's scope, and emit does not wait for it.
                    reviewViewModel.viewModelScope.launch { reviewViewModel.updateReviewState(false) }
                }
            }
        }
    }

    /**
     * Maps a basket LoadState onto the view model. Success sets loadingState and pushes the
     * quantity to itemCount, errors set an Error state, and anything else becomes a generic
     * ApiError.
     */
    suspend fun updateBasketCount(result: LoadState) {
        AppLogger.tree.debug("getBasketCount $result")

        val viewModel = target as ProductViewModel
        when (result) {
            is SuccessResult -> {
                viewModel.loadingState.value = Success(result)
                viewModel.itemCount.k(result.quantity)
            }

            is ErrorState -> {
                val repository = viewModel.userDataStoreRepository
                val code = result.error.code
                // 401/403 mark the login as expired, 446 as a soft login
                if (code == 401 || code == 403) {
                    repository.putExpiredLogin(true)
                } else if (code == 446) {
                    repository.putSoftLogin(true)
                }

                // The Error state is set for every error code, after any login flag has been
                // stored.
                viewModel.loadingState.value = Error(result.error)
            }

            else ->
                viewModel.loadingState.value = Error(ApiError())
        }
    }
}
