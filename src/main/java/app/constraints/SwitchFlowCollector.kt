/*
 * Routes every value from one flow to one of eighteen handlers, or to a fallback, chosen by the
 * branch number fixed at construction. Each handler casts value, target and extra to the types it
 * needs, so those three must match the branch or the first emit throws ClassCastException. Many
 * handlers inspect or transform the value and pass a result on to target as a downstream
 * collector. Others update state holders, show a login sheet, start attribution or drive press
 * indication. Branches 7 to 11 share one pattern: certain error codes set login flags on a
 * settings repository before the result is passed on unchanged.
 */
package app.constraints

import android.content.Intent
import android.os.Bundle
import app.magic.activity.MagicActivityCallback as ActivityAction
import app.anchors.isSet
import app.animation.AnchorState
import com.appsflyer.AppsFlyerLib as AttributionTracker
import shop.page.result.ListResult.NoAnswer as ListEmpty
import shop.page.result.ListError
import shop.page.result.ListLoading
import shop.page.result.ListResult
import shop.page.result.ListSuccess
import shop.page.result.PageError
import shop.page.result.PageResult
import app.account3.Content
import app.account3.ErrorContent
import app.result2.LoadState as DataError
import app.result2.ErrorState as DataErrorState
import app.account2.DecisionCoordinator
import app.geometry.UserAnchor
import app.herocarousel.model.HeroCarouselError
import app.herocarousel.model.HeroCarouselResult
import app.items.ItemMapper as HeroHolder
import app.process.DualSlotHolder as UserSessionTracker
import app.constraints.ConstraintListener as NavigationHandler
import app.image.ReceiverDispatchFunction
import app.indication.DecisionState
import app.indication.Holder
import app.indication.HostContainers
import androidx.compose.foundation.interaction.Interaction as DecisionEvent
import androidx.compose.foundation.interaction.PressInteraction.Press as DecisionEventFirst
import androidx.compose.foundation.interaction.PressInteraction as DecisionEventFour
import androidx.compose.foundation.interaction.PressInteraction.Release as DecisionEventSecond
import androidx.compose.foundation.interaction.PressInteraction.Cancel as DecisionEventThird
import app.layers.InteractionLayer
import app.listing.ProductListViewModel
import app.mothership.data.FeedRepository as DataLoader
import logging.AppLogger
import account.usecase.LoginState
import account.navigation.Destination
import app.nodes.NodeUtils
import app.account.FunctionObserver as ObserverAdapter
import app.preferences.ContextHolder as ContentLoader
import app.prefs.sync.SettingsRepository
import androidx.work.impl.model.WorkSpec as PreferenceState
import app.products.ProductsFailed
import app.products.ProductsResult
import app.session.SessionHolder
import androidx.datastore.preferences.core.Preferences as SettingsSnapshot
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.di.AccountBottomSheetFragment
import app.shop.LiveBrandCover
import app.shop2.ShopCacheRepository as ShopCache
import app.prefs.sync.Error as ErrorState
import app.prefs.sync.Success as LoadState
import app.prefs.sync.LoadingState
import app.usermode.Hit
import app.usermode.UserModeKeys
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.baseApplication.BottomSheetInitData
import com.elvalin.magic.home.presentation.view.home.HomeLandingFragment
import java.net.URI
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The three constructor values are fixed for the collector's lifetime: branch picks the handler,
 * and target and extra carry whatever that handler casts them to.
 */
class SwitchFlowCollector(
    val branch: Int,
    val target: Any,
    val extra: Any,
) : FlowCollector<Any?> {
    /**
     * The suppression covers the generic casts to FlowCollector<Any?> and
     * Ref.ObjectRef<Throwable?>, which cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Any branch number outside 0 to 17, negative ones included, falls through to the
        // forwarding else case.
        when (branch) {
            // Branch 0 forwards nothing downstream; it hands extra and the new value to the
            // listener.
            0 -> (target as NavigationHandler).onConstraintsChanged(
                extra as PreferenceState,
                value as ConstraintState
            )
            1 -> {
                // The preference key is built from extra on each emission, and a missing key reads
                // as null and becomes false, so downstream always receives a Boolean.
                val enabled = (value as SettingsSnapshot).get(booleanPreferencesKey(extra as String)) as Boolean?
                (target as FlowCollector<Any?>).emit(enabled ?: false)
            }
            2 -> {
                // A null value fails this cast, because the handler expects a String.
                val attrLink = value as String
                AppLogger.log("observeAttributionLinkNotification: attribution received $attrLink")
                // An empty link is logged and then dropped.
                if (attrLink.isNotEmpty()) {
                    val intent = target as Intent
                    // The intent extra records the last link handled, so a repeated emission of
                    // the same link skips attribution and only logs.
                    if (intent.getStringExtra("af_push_link") != attrLink) {
                        AppLogger.log("observeAttributionLinkNotification: perform manual attribution")
                        intent.putExtra("af_push_link", attrLink)
                        val activity = extra as MagicBaseActivity
                        AppLogger.log("sendNotificationAttribution $attrLink")
                        // The URI constructor throws URISyntaxException on a malformed link, and
                        // the exception leaves emit before attribution runs.
                        AttributionTracker.getInstance().performOnAppAttribution(activity, URI(attrLink))
                    } else {
                        AppLogger.log("observeAttributionLinkNotification: already has links")
                    }
                }
            }
            3 -> {
                val value1 = (value as UserAnchor).packed
                val state = target as AnchorState
                // The anchor flashes only when the current and new anchors are both set and their
                // vertical parts differ. In every other case, including when either anchor is
                // unset, the new anchor is applied directly.
                if (state.current().packed.isSet() && value1.isSet() &&
                    UserAnchor.vertical(state.current().packed) != UserAnchor.vertical(value1)
                ) {
                    val scope = extra as CoroutineScope
                    // The flash runs in the given scope, so emit returns without waiting for it.
                    scope.launch { state.flashUserAnchor(value1) }
                } else state.update(UserAnchor(value1))
            }
            4 -> {
                val loginState = value as LoginState
                val isLoggedIn = loginState.isLoggedIn
                val isSoftLogin = loginState.isSoftLogin
                // A logged-out user never needs login here. A logged-in user needs it when the
                // session is soft or expired.
                val needsLogin = isLoggedIn && (isSoftLogin || loginState.isLoginExpired)
                val activity = extra as MagicBaseActivity
                if (!needsLogin) {
                    // The BooleanRef is a one-shot flag shared with whoever built this collector.
                    // It is cleared before an observer is registered, so later emissions register
                    // nothing more.
                    val sent = target as Ref.BooleanRef
                    if (sent.element) {
                        sent.element = false
                        // Logged-in users observe the account view model's user state and guests
                        // observe the shop view model's guest state, both with the activity as
                        // lifecycle owner.
                        if (isLoggedIn) {
                            activity.accountViewModel.value.userState
                                .observe(activity, ObserverAdapter(4, ActivityAction(activity, 2)))
                        } else {
                            activity.shopViewModel.guestState
                                .observe(activity, ObserverAdapter(4, ActivityAction(activity, 3)))
                        }
                    }
                } else {
                    AppLogger.log("checkLoginState: $loginState")
                    // When a state is both soft and expired, the soft-login flag is the one that
                    // is set.
                    val key = if (isSoftLogin) {
                        "CT_SOFT_LOGIN"
                    } else {
                        "CT_EXPIRED_LOGIN"
                    }
                    // The email and the single flag are merged into the sheet's arguments next to
                    // the parcelable init data under "data".
                    val args = Bundle().apply {
                        putString("CT_USER_EMAIL", loginState.email)
                        putBoolean(key, true)
                    }
                    val data = BottomSheetInitData(Destination.LOGIN, "login_expired")
                    val sheet = AccountBottomSheetFragment()
                    sheet.arguments = Bundle().apply {
                        putParcelable("data", data)
                        putAll(args)
                    }
                    sheet.listener = null
                    // Each emission that needs login builds and shows a new sheet, with no
                    // fragment tag.
                    sheet.show(activity.supportFragmentManager, null)
                }
            }
            5 -> {
                // Branch 5 has a press start a tracker, while a release or a cancel stops the
                // tracker stored by the last press. Any other interaction goes to the holder's
                // layer.
                val e = (value as DecisionEvent)
                val holder = target as DecisionState
                if (e is DecisionEventFirst) {
                    var container = holder.container
                    // The container is created on the first press and cached in the holder, so
                    // later presses reuse it.
                    if (container == null) {
                        container = HostContainers.attach(holder.view)
                        holder.container = container
                    }
                    // The tracker reads the duration and dimension providers at press time, so
                    // later changes reach only the next press.
                    val tracker = container.hostFor(holder)
                    tracker.start(
                        event = e,
                        topLayoutListener = holder.topLayoutListener,
                        topVariantListener = holder.topVariantListener,
                        radius = holder.radius,
                        remainingDurations = holder.valuesProvider.value.durations,
                        remainingDimension = holder.dimensionProvider.value.dimension,
                        timestampListener = holder.timestampListenerFlow,
                    )
                    // Storing the tracker lets a later release or cancel stop it. If no press has
                    // been seen, the value is null and stop is skipped.
                    holder.trackerState.value = tracker
                } else if (e is DecisionEventSecond) {
                    val tracker = holder.trackerState.value
                    tracker?.stop()
                } else if (e is DecisionEventThird) {
                    val tracker = holder.trackerState.value
                    tracker?.stop()
                } else holder.layer.handleInteraction(e, extra as CoroutineScope)
            }
            6 -> {
                val cmd = (value as DecisionEvent)
                val holder = target as Holder
                // Every PressInteraction subtype, meaning press, release and cancel, lands here.
                // For example, a press that arrives before the holder is sized is queued in
                // pending instead of being added.
                if (cmd is DecisionEventFour) {
                    if (holder.isSized) holder.addPress(cmd)
                    else holder.pending.add(cmd)
                } else {
                    var layer = holder.layer
                    // The layer is built from bounded and alpha only once. The node is invalidated
                    // when it is first created.
                    if (layer == null) {
                        layer = InteractionLayer(holder.bounded, holder.alpha)
                        NodeUtils.invalidate(holder)
                        holder.layer = layer
                    }
                    layer.handleInteraction(cmd, extra as CoroutineScope)
                }
            }
            7 -> {
                val result = value as Content
                if (result is ErrorContent) {
                    // The repository is reached through the loader's parameterKey and must be a
                    // SettingsRepository. Codes other than 401, 403 and 446, such as 500, leave
                    // both flags unchanged.
                    val handler = (extra as ContentLoader).parameterKey as SettingsRepository
                    // 401 and 403 share one handler, 446 has its own
                    when (result.error.code) {
                        401, 403 -> handler.putExpiredLogin(true)
                        446 -> handler.putSoftLogin(true)
                    }
                }
                (target as FlowCollector<Any?>).emit(result)
            }
            8 -> {
                // Branch 8 follows the same pattern as branch 7 for load results. The repository
                // comes from the loader's secondary field.
                val result = value as DataError
                if (result is DataErrorState) {
                    val handler = (extra as DataLoader).secondary as SettingsRepository
                    when (result.error.code) {
                        401, 403 -> handler.putExpiredLogin(true)
                        446 -> handler.putSoftLogin(true)
                    }
                }
                (target as FlowCollector<Any?>).emit(result)
            }
            9 -> {
                val result = value as ProductsResult
                if (result is ProductsFailed) {
                    // For product results, the repository is the coordinator's secondary field,
                    // cast the same way.
                    val handler = (extra as DecisionCoordinator).secondary as SettingsRepository
                    when (result.error.code) {
                        401, 403 -> handler.putExpiredLogin(true)
                        446 -> handler.putSoftLogin(true)
                    }
                }
                (target as FlowCollector<Any?>).emit(result)
            }
            10 -> {
                val result = value as PageResult
                if (result is PageError) {
                    // Here the cache exposes its repository directly, so no cast is needed.
                    val handler = (extra as ShopCache).userRepository
                    when (result.error.code) {
                        401, 403 -> handler.putExpiredLogin(true)
                        446 -> handler.putSoftLogin(true)
                    }
                }
                (target as FlowCollector<Any?>).emit(result)
            }
            11 -> {
                val result = value as HeroCarouselResult
                if (result is HeroCarouselError) {
                    // The hero carousel holder supplies its own error handler for the same two
                    // login flags.
                    val handler = (extra as HeroHolder).errorHandler
                    when (result.error.code) {
                        401, 403 -> handler.putExpiredLogin(true)
                        446 -> handler.putSoftLogin(true)
                    }
                }
                (target as FlowCollector<Any?>).emit(result)
            }
            12 -> {
                val result = value as ListResult
                // Each list result replaces the view model's ui state, except ListEmpty, which
                // leaves the state as it is and only logs a warning.
                val uiState = (target as ProductListViewModel).uiState
                when (result) {
                    is ListError -> uiState.value = ErrorState(result.requestError)
                    is ListSuccess -> {
                        uiState.value = LoadState(result)
                        (extra as List<*>).toString()
                    }
                    is ListLoading -> uiState.value = LoadingState()
                    is ListEmpty -> AppLogger.warn("queryProducts it should not happen $result")
                }
            }
            13 -> {
                // The tracker's secondary is replaced on every emission. The callback gets the id
                // only when logged in, so a logged-out state invokes it with null.
                val loginState = value as LoginState
                (target as UserSessionTracker).secondary = loginState
                (extra as ReceiverDispatchFunction).invoke(loginState.takeIf { it.isLoggedIn }?.id)
            }
            14 -> {
                val settings = value as SettingsSnapshot
                // A missing mode key yields null, which is still wrapped in Hit and emitted.
                val mode = settings.get(UserModeKeys.modeKey) as String?
                (target as FlowCollector<Any?>).emit(Hit(mode))
            }
            15 -> {
                // A null value produces no message. A blank string selects the second resource
                // without an argument, and any other string is formatted into the first.
                val result = (value as String?)
                var snackbarMessage: String? = null
                if (result != null) {
                    val fragment = extra as HomeLandingFragment
                    snackbarMessage = if (result.isNotBlank()) {
                        fragment.getString(2132017475, result)
                    } else {
                        fragment.getString(2132017476)
                    }
                }
                // Downstream sees emissions only for non-null results.
                if (snackbarMessage != null) {
                    (target as FlowCollector<Any?>).emit(snackbarMessage)
                }
            }
            16 -> {
                val result = value as ListResult
                // Branch 16 mirrors branch 12 on the cover's own ui state. loadedQuery is written
                // only on success, so it holds the query of the last successful load.
                val cover = target as LiveBrandCover
                val flow = cover.uiState
                when (result) {
                    is ListError -> flow.value = ErrorState(result.requestError)
                    is ListSuccess -> {
                        flow.value = LoadState(result)
                        cover.loadedQuery = extra as String
                    }
                    is ListLoading -> flow.value = LoadingState()
                    is ListEmpty -> {
                        AppLogger.warn("queryProducts it should not happen $result")
                    }
                }
            }
            17 -> {
                // Each settings snapshot is mapped through the session holder's invoke, and the
                // result is emitted downstream.
                val settings = value as SettingsSnapshot
                val downstream = target as FlowCollector<Any?>
                downstream.emit((extra as SessionHolder).invoke(settings))
            }
            else ->
                try {
                    (target as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    // remember the downstream failure before rethrowing it
                    (extra as Ref.ObjectRef<Throwable?>).element = e
                    // The same exception is rethrown, so it still propagates to the upstream flow,
                    // while the ref keeps it for its owner to inspect.
                    throw e
                }
        }
    }
}
