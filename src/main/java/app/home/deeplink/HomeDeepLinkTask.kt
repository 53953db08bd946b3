/*
 * Packs three unrelated deferred jobs into one Runnable: each constructor fixes kind and fills the
 * shared target, data, callback and index fields, and run() casts them back by kind. Kind 0 logs
 * an event through the repository's guard and reschedules it with a higher attempt when a critical
 * section fails. Kind 1 turns the fragment's navigation deep link into a home tab position and
 * falls back to the earlier tab when none matches. Any other kind pushes a button state into a
 * product card and refreshes its row.
 */
package app.home.deeplink

import actions.GuardedAction
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.Z_2
import app.ui.button.ButtonState
import com.elvalin.magic.deeplinking.domain.DeepLinkHome
import com.elvalin.magic.home.data.CalendarType
import com.elvalin.magic.home.presentation.view.home.HomeLandingFragment
import com.elvalin.magic.shop.data.ProductCardDataModel
import concurrency.CoroutineLauncher
import app.deeplink2.DeepLinkRoute as DeepLink
import app.deeplink2.ModuleType
import shop.home.feed.CalendarFeed
import shop.home.feed.Content
import shop.home.feed.FeedItem2 as FeedItem
import homeview.ContentDeepLinkJob
import app.nav.action.HomeTabListener
import logging.AppLogger
import app.ui.labels.PlayerErrorViews as ViewMessages
import scheduling.TimelineContinuation
import sync.CriticalSectionException
import events.LogEvent

/** Runs one of several deferred tasks; [kind] selects which one. */
class HomeDeepLinkTask : Runnable {
    /**
     * Branch selector set only by the constructors: 0 is log sending, 1 is deep link handling,
     * anything else is the button update.
     */
    val kind: Int

    /**
     * Attempt number for kind 0, tab index to restore for kind 1, adapter position for kind 2.
     */
    val index: Int

    /**
     * run() casts this without checking, so its type must match the constructor that was used.
     */
    val callback: Any?

    val data: Any

    val target: Any

    public constructor(repository: ShopRepository, logEvent: LogEvent, attempt: Int, callback: Runnable) {
        kind = 0
        index = attempt
        target = repository
        data = logEvent
        this.callback = callback
    }

    public constructor(fragment: HomeLandingFragment, tabIndex: Int, items: List<*>, tabListener: HomeTabListener) {
        kind = 1
        index = tabIndex
        target = fragment
        data = items
        callback = tabListener
    }

    public constructor(model: ProductCardDataModel, state: ButtonState, adapter: Z_2?, position: Int) {
        kind = 2
        index = position
        target = model
        data = state
        callback = adapter
    }

    override fun run() {
        when (kind) {
            0 -> {
                val logEvent = data as LogEvent
                val onDone = callback as Runnable
                val repository = target as ShopRepository
                // The same guard runs both critical sections below, and a CriticalSectionException
                // from either one reaches the handler that reschedules.
                val guard = repository.guard
                try {
                    guard.runCriticalSection(GuardedAction(25, repository.eventStore))
                    val networkInfo = (repository.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                        .activeNetworkInfo
                    if (networkInfo != null && networkInfo.isConnected) {
                        // Connected: log now with the current attempt; the return still passes
                        // through finally, so onDone runs.
                        repository.logAndUpdateState(logEvent, index)
                        return
                    }
                    // Offline or without an active network: hand the event and attempt to a
                    // continuation run inside the guard instead of logging now.
                    guard.runCriticalSection(TimelineContinuation(repository, logEvent, index))
                } catch (e: CriticalSectionException) {
                    // A failed critical section reschedules the event with the attempt raised by
                    // one, so attempt 2 becomes 3.
                    repository.workScheduler.schedule(logEvent, index + 1, false)
                } finally {
                    // Runs on every exit, including the early return and the caught exception.
                    onDone.run()
                }
            }
            1 -> {
                val fragment = target as HomeLandingFragment
                // With no arguments, position stays null and the fallback at the end is skipped.
                val arguments = fragment.arguments
                var position: Int? = null
                if (arguments != null) {
                    // API 33 added the typed getParcelable overload; older releases use the
                    // untyped one. The key is where Navigation stores the intent that opened the
                    // destination.
                    val intent = (if (Build.VERSION.SDK_INT >= 33) {
                        arguments.getParcelable("android-support-nav:controller:deepLinkIntent", Intent::class.java)
                    } else {
                        arguments.getParcelable<Parcelable>("android-support-nav:controller:deepLinkIntent")
                    }) as Intent?
                    var deepLink: DeepLink? = null
                    if (intent != null) {
                        val uri = intent.data
                        if (uri != null) {
                            AppLogger.log("fromBundle $uri, $arguments")
                            val pathSegments = uri.pathSegments!!
                            // Only the first path segment picks the module; an empty path gives no
                            // deep link.
                            val segment = if (pathSegments.isNotEmpty()) pathSegments[0] else null
                            val moduleType = if (segment != null) ModuleType.Companion.fromValue(segment) else null
                            // Each module type needs its own argument strings; a missing required
                            // one makes the link null rather than a partial route.
                            deepLink = when (moduleType) {
                                null -> null
                                ModuleType.CALENDAR -> {
                                    val category = arguments.getString("category")
                                    if (category == null) {
                                        null
                                    } else {
                                        // The category must also parse to a CalendarType; only
                                        // Calendar treats details as optional, defaulting it to an
                                        // empty string.
                                        val type = CalendarType.fromValue(category)
                                        if (type != null) {
                                            val details = arguments.getString("details")
                                            DeepLinkHome.Calendar(type, details ?: "")
                                        } else {
                                            null
                                        }
                                    }
                                }
                                ModuleType.TAB -> {
                                    val details = arguments.getString("details")
                                    if (details != null) DeepLinkHome.Tab(details) else null
                                }
                                ModuleType.CONTENT -> {
                                    val category = arguments.getString("category")
                                    if (category != null) {
                                        val details = arguments.getString("details")
                                        if (details != null) DeepLinkHome.Content(category, details) else null
                                    } else {
                                        null
                                    }
                                }
                                ModuleType.VIDEO -> {
                                    val details = arguments.getString("details")
                                    if (details != null) DeepLinkHome.Video(details) else null
                                }
                            }
                        }
                    }
                    // Stored even when null, which clears any earlier link on the fragment.
                    fragment.deepLink = deepLink
                    AppLogger.log("checkDeepLink $deepLink - $arguments")
                    val current = fragment.deepLink
                    val tabPosition: Int
                    if (current != null) {
                        // Clearing the arguments means a later run finds no intent and does not
                        // handle the same link twice.
                        arguments.clear()
                        // Each case finds a matching feed item and asks the tab listener for its
                        // position; no item, no listener or no position all give -1.
                        val items = data as List<FeedItem>
                        tabPosition = when (current) {
                            is DeepLinkHome.Calendar -> {
                                // A Calendar link whose calendarType has no CalendarFeed in items
                                // takes the else path, which clears the link and shows an error
                                // view.
                                val item = items.firstOrNull { it is CalendarFeed && it.calendarType == current.calendarType }
                                val found = if (item != null) fragment.tabListener?.positionOf(item) else null
                                if (found != null) {
                                    found
                                } else {
                                    // The requested calendar is not available: drop the deep link and tell the user.
                                    fragment.deepLink = null
                                    ViewMessages.showError(fragment.view, null, 2132017328, null, null, 13)
                                    -1
                                }
                            }
                            is DeepLinkHome.Tab -> {
                                val item = items.firstOrNull { it is Content && it.hrefData?.href == current.href }
                                if (item != null) fragment.tabListener?.positionOf(item) ?: -1 else -1
                            }
                            is DeepLinkHome.Content -> {
                                // The job runs on the fragment's lifecycle scope, so it is
                                // cancelled with that lifecycle; the tab shown meanwhile is the
                                // NEWS calendar.
                                CoroutineLauncher.launch(fragment.lifecycleScope, null, null, ContentDeepLinkJob(current, fragment, null), 3)
                                val item = items.firstOrNull { it is CalendarFeed && it.calendarType == CalendarType.NEWS }
                                if (item != null) fragment.tabListener?.positionOf(item) ?: -1 else -1
                            }
                            is DeepLinkHome.Video -> {
                                val item = items.firstOrNull { it is CalendarFeed && it.calendarType == CalendarType.NEWS }
                                if (item != null) fragment.tabListener?.positionOf(item) ?: -1 else -1
                            }
                            else -> -1
                        }
                    } else {
                        tabPosition = -1
                    }
                    position = tabPosition
                }
                // No deep link target: fall back to the previously selected tab.
                if (index != -1 && position != null && position == -1) {
                    // Reached only when arguments were present, the link resolved to -1 and an
                    // earlier tab exists; binding must be non-null or the !! throws.
                    val binding = fragment.binding!!
                    binding.tabLayout.getTabAt(index)?.select()
                    (callback as HomeTabListener).notifyEnabled = true
                }
            }
            else -> {
                AppLogger.log("updateButtonStatus: reloading item after delay")
                val model = target as ProductCardDataModel
                val state = data as ButtonState
                // Both fields get the same state before the change notification, so a reader of
                // either sees the new value.
                model.buttonStatusRef = state
                model.buttonStatus = state
                model.notifyPropertyChanged(24)
                // A null adapter skips the row refresh; otherwise the row at index is redrawn.
                val adapter = callback as Z_2?
                adapter?.notifyItemChanged(index)
            }
        }
    }
}
