/*
 * Hosts the main screen with its bottom navigation bar and navigation host, and routes into it
 * everything that can start or resume the app: push payloads, web links, dynamic links, glance
 * actions, in-app messages and in-app update results. onCreate installs the splash screen and
 * inflates the layout, checking for each required child view. It then fills binding,
 * systemUiHelper, appBarConfiguration and navController, and registers one
 * NotificationDestinationHandler with the inbox manager. The badge, toolbar and navigate-up
 * methods dereference binding and navController with !!, so they work only after onCreate has
 * completed and before onDestroy clears those fields. onDestroy also unregisters the handler and
 * detaches the in-app message handler. Start-up flows from the view models run as coroutines in
 * lifecycleScope.
 */
package com.elvalin.magic

import A3.ListenerAdapter
import Ab.MainExecutor
import Bd.DynamicLinksProvider
import Bd.PendingLink
import Cd.DynamicLinkPayload
import Cd.DynamicLinksClientImpl
import Cd.GetDynamicLinkCall
import app.preferences.ContextHolder
import Fb.ExecutorHolder
import Fb.TaskImpl
import app.model.readstate.BrazeInboxHelper
import app.account.FunctionObserver
import Ge.FileStore
import app.inbox.InboxManager
import app.inbox2.InboxViewModel
import Jb.Badge
import Jb.BadgeState
import Jb.BadgeStateValues
import app.featureflags.OptimizelyManager
import Mb.NavigationMenuView
import N3.NavigationController
import app.deeplink.persistence.DeepLinkRepository
import deeplink.DeepLinkRouter
import O9.ActivityCallback
import app.braze.BrazeEventSubscriber
import app.braze.forwardIntent
import app.braze.InboxFlowCollector
import app.braze.NotificationDestinationHandler
import app.account2.AppHelper
import Q1.SplashScreenDelegate
import Q2.ErrorListener
import Q3.NavHostFragmentBase
import app.inappmessage.handler.InAppMessageHandler
import app.handlers.CaptureDispatcher
import R3.CollapsingToolbarListener
import R3.NavigationClickListener
import R3.ToolbarListener
import app.analytics.channel.EmsChannel
import app.activities.ActivityInjector
import app.magic.activity.AlwaysFalseCondition
import app.magic.activity.CombinedFlowCollectCoroutine
import app.magic.activity.MagicActivityCallback
import app.magic.activity.SplashDismissListener
import app.deeplinking.DeepLinkUtils
import ui.insets.SystemUiViews
import Uc.ExecutorFactory
import app.webview3.SyncRecord
import X7.ModuleInitializer
import ac.NavigationItemView
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.Space
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsProvider
import logging.AppLogger
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.GlideDateUtils
import com.elvalin.magic.deeplinking.domain.DeepLinkBase
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.product.format.StringUtils2
import app.profile.SessionViewModel
import app.profile.UserDetailsViewModel
import androidx.viewbinding.ViewBindings as ViewBindingHelper
import app.parcel2.Assert
import app.compat.ShapeBackground
import ge.SplashScreenHandler
import app.di.AppComponent
import app.di.BaseActivity
import app.di.ViewModelModule
import ob.TaskFactory
import org.json.JSONObject
import app.shop3.SessionViewModel as ShopSessionViewModel
import ri.CoroutineLauncher
import ri.CoroutineScopeHolder
import app.update.ConsentState
import app.update.InAppUpdateController
import app.featureflags.FeatureFlags
import app.onboarding.OnBoardingStep
import app.magic.activity.lifecycleStartedCoroutine
import kotlinx.coroutines.launch

/**
 * Acts as a rating.ReviewPrompter through reviewManagerHolder, reviewViewModel and reviewActivity,
 * declared at the end of the class.
 */
class MagicBaseActivity : BaseActivity(), rating.ReviewPrompter {
    /**
     * Guards inject, so the component's providers are read at most once for each instance; later
     * calls do nothing.
     */
    var injected: Boolean = false

    /** How the calendar list on screen reloads its items (each list sets it when it resumes). */
    var callback: (() -> Unit)? = null

    /**
     * Set in onCreate only after all five child views are found, and set back to null in
     * onDestroy. getBinding, setBottomNavBadge and onCreate itself read it with !!, so calling
     * them outside that window throws NullPointerException.
     */
    @JvmField
    var binding: AppHelper? = null

    /**
     * Taken from the navigation host fragment at the end of onCreate and cleared in onDestroy.
     * onSupportNavigateUp and setupToolbar dereference it with !!.
     */
    var navController: NavigationController? = null

    /**
     * Built in onCreate from five destination ids and an AlwaysFalseCondition. The same instance
     * goes to navigate-up and to both toolbar listener set-ups, so they agree on which
     * destinations it covers.
     */
    lateinit var appBarConfiguration: FileStore

    val primaryViewModel: ShopSessionViewModel by viewModels()

    val tertiaryViewModel: UserDetailsViewModel by viewModels()

    /**
     * Injected repository that receives the notification destination handler's links and, through
     * CaptureDispatcher, the results of the dynamic-link lookup.
     */
    lateinit var deepLinkHandler: DeepLinkRepository

    /**
     * Its deepLinkRepository stores web links whose host matches the shop host (see the web-link
     * check in onCreate).
     */
    lateinit var appLinkHandler: DeepLinkRouter

    val secondaryViewModel: InboxViewModel by viewModels()

    /**
     * The handler onCreate adds to the inbox manager's message list. It is kept so glance actions
     * can reach it and so onDestroy can remove it from that list.
     */
    var inboxListener: NotificationDestinationHandler? = null

    /**
     * Supplies the update-session flow relayed to the destination handler and the in-app message
     * handler this activity attaches itself to.
     */
    lateinit var brazeConfigHelper: BrazeEventSubscriber
    /**
     * Written only by setMenuCallback; each call replaces the previous callback.
     */
    var dataLoader: (() -> Unit)? = null

    /**
     * Created in onCreate, read by onActivityResult for request code 100, and set to null in
     * onDestroy, after which update results are ignored.
     */
    var inAppUpdateController: InAppUpdateController? = null

    val updateViewModel: SessionViewModel by viewModels()

    lateinit var analyticsProvider: AnalyticsProvider

    lateinit var storeRepository: OptimizelyManager

    lateinit var brazeInboxHelper: BrazeInboxHelper

    /**
     * Set to true in init, before any lifecycle callback runs.
     */
    var isReady: Boolean = false

    /**
     * Job of the combined flow collection that onCreate launches in lifecycleScope.
     */
    var initJob: CoroutineScopeHolder? = null

    /**
     * Job of the latest start-up check. setPreviewEnabled cancels it before replacing it, so no
     * more than one such check runs at a time.
     */
    var pendingJob: CoroutineScopeHolder? = null

    /**
     * Lets only the first showActivityMessage call reach the base class.
     */
    var drawn: Boolean = false

    /**
     * Built in onCreate around the root layout. The companion's fitSystemUi and
     * applySystemBarColor read it, so calling them before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var systemUiHelper: ContextHolder

    /** The Optimizely helper the flag coroutine asks: the injected OptimizelyManager. */
    val optimizelyHelper: OptimizelyManager
        get() = storeRepository

    /** The user-details view model from the activity's store (the same one as tertiaryViewModel). */
    val userDetailsViewModel: Lazy<UserDetailsViewModel> = viewModels()

    /** The shop session view model whose basket state the badge follows (the same one as primaryViewModel). */
    val accountViewModel: Lazy<ShopSessionViewModel> = viewModels()

    /** The account and basket states the bottom bar's badges follow (the shop session view model's). */
    val sessionEvents: app.magic.activity.SessionEvents by lazy { app.magic.activity.SessionEvents(accountViewModel.value) }

    /** The inbox view model the navigation set-up observes (the same one as secondaryViewModel). */
    val inboxViewModel: InboxViewModel
        get() = secondaryViewModel

    /** Whether this activity was recreated from saved state (its earlier instance was killed). */
    var hasBeenKilled: Boolean = false

    /** The view model the start-up flows come from: the session view model (flags, onboarding step). */
    val viewModel: SessionViewModel
        get() = updateViewModel

    /**
     * Starts the start-up check for the latest flags and onboarding step: the check started for
     * earlier values is cancelled, and the new one (the update check, then the routing) repeats
     * while the activity is started. InitialiseUiCoroutine ends it once the first screen is set.
     */
    fun setPreviewEnabled(flags: FeatureFlags, step: OnBoardingStep?) {
        pendingJob?.cancel(null)
        // The job lives in lifecycleScope, so it is also cancelled when the activity is destroyed.
        pendingJob = lifecycleScope.launch { lifecycleStartedCoroutine(flags, step, this@MagicBaseActivity) }
    }

    init {
        isReady = true

        // Registers ActivityCallback to run once the activity has a context; this happens for each
        // new instance, including one recreated from saved state.
        addOnContextAvailableListener(ActivityCallback(this, 2))
    }

    /**
     * The first call casts the generated component to reach AppComponent and pulls each dependency
     * from its provider. ModuleInitializer.init() runs between the Optimizely manager and the
     * deep-link repository, and this order is kept. The lateinit fields set here are read in
     * onCreate and onDestroy.
     */
    override fun inject() {
        if (!injected) {
            injected = true
            val component: AppComponent =
                ((generatedComponent() as ActivityInjector) as ViewModelModule).appComponent
            this.analyticsProvider = component.analyticsProviderProvider.get() as AnalyticsProvider
            this.storeRepository = component.storeRepositoryProvider.get() as OptimizelyManager
            ModuleInitializer.init()
            this.deepLinkHandler = component.deepLinkHandlerProvider.get() as DeepLinkRepository
            this.appLinkHandler = component.appLinkHandlerProvider.get() as DeepLinkRouter
            this.brazeInboxHelper = component.brazeInboxHelperProvider.get() as BrazeInboxHelper
            this.brazeConfigHelper = component.brazeConfigHelperProvider.get() as BrazeEventSubscriber
        }
    }

    /**
     * setupToolbar calls this each time a toolbar is set, but only the first view passed ever
     * reaches super; later calls are dropped.
     */
    override fun showActivityMessage(view: View) {
        if (!this.drawn) {
            this.drawn = true
            super.showActivityMessage(view)
        }
    }

    /**
     * Builds the system UI views from binding's state, extra and tertiary views. The tertiary view
     * must be a Space, or the cast throws.
     */
    override fun getBinding(): SystemUiViews {
        return SystemUiViews(
            this.binding!!.state as View,
            this.binding!!.extra as View,
            this.binding!!.tertiary as Space,
        )
    }

    /**
     * Handles only request code 100, and only while an update controller exists. With result -1
     * (Activity.RESULT_OK), it logs and sets the state to NONE. With any other result it logs a
     * warning; if the update was MANDATORY, the state becomes MANDATORY_CANCELLED, the activity
     * finishes and the method returns. Otherwise the state becomes NONE.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val updateController: InAppUpdateController? = this.inAppUpdateController
        if (updateController != null && requestCode == 100) {
            val state = updateController.updateState
            // Read before the state is changed, so the warning and the MANDATORY check see the
            // state the update flow started from.
            val previousState: ConsentState? = state.value as ConsentState?
            if (resultCode == -1) {
                AppLogger.logger.debug("onActivityResult: Update finished restarting the app")
            } else {
                AppLogger.logger
                    .warn(
                        "onActivityResult: Update flow failed! Result code: " +
                            resultCode +
                            " - " +
                            "previous state " +
                            previousState
                    )
                if (previousState == ConsentState.MANDATORY) {
                    state.value = ConsentState.MANDATORY_CANCELLED
                    updateController.activity.finish()
                    // Returning here keeps MANDATORY_CANCELLED from being overwritten by NONE
                    // below.
                    return
                }
            }
            // Reached after a success and after any failure of an update that was not mandatory.
            state.value = ConsentState.NONE
        }
    }

    /**
     * On API 31 and above the splash is installed through SplashScreenDelegate, below that through
     * SplashScreenHandler. Either way it is installed before super.onCreate.
     */
    public override fun onCreate(bundle: Bundle?) {
        val sdkInt: Int = Build.VERSION.SDK_INT
        (if (sdkInt >= 31) SplashScreenDelegate(this) else SplashScreenHandler(this)).install()
        super.onCreate(bundle)
        // A non-null bundle means this instance is being restored from saved state.
        hasBeenKilled = bundle != null
        this.inAppUpdateController = InAppUpdateController(this)

        val sessionState = this.updateViewModel.sessionState
        val callback: MagicActivityCallback = MagicActivityCallback(this, 0)
        // The observer is tied to this activity as lifecycle owner, so it stops with the activity.
        sessionState.observe(this, FunctionObserver(4, callback))
        val contentView: View = findViewById<View>(android.R.id.content)!!
        // The listener is attached to the root content view's pre-draw pass, so it is consulted
        // before frames of the content are drawn.
        contentView.viewTreeObserver.addOnPreDrawListener(SplashDismissListener(this, contentView))
        val scope: LifecycleCoroutineScope = this.lifecycleScope
        this.initJob =
            CoroutineLauncher.launch(scope, null, null, CombinedFlowCollectCoroutine(this, null), 3)
        // Collects the in-app review flow for as long as lifecycleScope lives and passes each
        // value to an AppEventCollector bound to this activity.
        scope.launch { userDetailsViewModel.value.inAppReviewFlow.collect(app.events.AppEventCollector(16, this@MagicBaseActivity)) }
        // Inflated without a parent (attachToRoot false); it becomes the content only at
        // setContentView below.
        val inflate: View = layoutInflater.inflate(2131558429, null, false)
        // Tracks the view id reported if a required child view is missing.
        var id: Int = 2131362058
        // Each lookup that succeeds moves id on to the next required view. If any lookup returns
        // null, control falls through to the throw at the end with id still holding that view's
        // id. For example, if the bottom bar is found but the fragment container is not, the error
        // names the container's id.
        val bottomnav: BottomNavigationView? = ViewBindingHelper.findChildViewById(inflate, 2131362058)
        if (bottomnav != null) {
            id = 2131362790
            if (ViewBindingHelper.findChildViewById<FragmentContainerView>(inflate, 2131362790) != null) {
                id = 2131363009
                val topSpacer: Space? = ViewBindingHelper.findChildViewById(inflate, 2131363009)
                if (topSpacer != null) {
                    id = 2131363010
                    val bottomSpacer: View? = ViewBindingHelper.findChildViewById(inflate, 2131363010)
                    if (bottomSpacer != null) {
                        id = 2131363011
                        val view: View? = ViewBindingHelper.findChildViewById(inflate, 2131363011)
                        if (view != null) {
                            // The layout root must be a ConstraintLayout; any other root makes
                            // this cast throw ClassCastException.
                            val layout = inflate as ConstraintLayout
                            this.binding = AppHelper(layout, bottomnav, topSpacer, bottomSpacer, view, 3)
                            val holder: ContextHolder = ContextHolder(this, layout)
                            systemUiHelper = holder
                            systemUiManager = app.systemui.SystemUiManager(this, layout)

                            // binding.primary is the inflated root, so the screen shows the layout
                            // whose child views were just checked.
                            this.setContentView(this.binding!!.primary as ConstraintLayout)
                            val deepLinkRepository: DeepLinkRepository = this.deepLinkHandler
                            val analyticsProvider: AnalyticsProvider = this.analyticsProvider
                            // One handler is shared by the push attribution, intent forwarding,
                            // inbox flow and glance-action steps below.
                            val destinationHandler: NotificationDestinationHandler =
                                NotificationDestinationHandler(deepLinkRepository, analyticsProvider)
                            val inboxHelper: BrazeInboxHelper = this.brazeInboxHelper
                            val notificationFlow = this.brazeConfigHelper.updateSession
                            val inboxManager: InboxManager = inboxHelper as InboxManager
                            val listeners = inboxManager.messages
                            // The contains check keeps the same handler from being added to the
                            // message list twice.
                            if (!listeners.contains(destinationHandler)) {
                                listeners.add(destinationHandler)
                            }
                            // This back-reference is what onDestroy uses to find the list to
                            // remove the handler from.
                            destinationHandler.secondary = inboxHelper

                            val applicationContext: Context = this.applicationContext
                            // Notification channels exist only from API 26. Five channels are
                            // created, each with its channel value and two string resource ids.
                            if (sdkInt >= 26) {
                                ExecutorFactory.createNotificationChannel(
                                    applicationContext,
                                    EmsChannel.SHOP.value,
                                    2132017401,
                                    2132017396
                                )
                                ExecutorFactory.createNotificationChannel(
                                    applicationContext,
                                    EmsChannel.ACCOUNT.value,
                                    2132017397,
                                    2132017392
                                )
                                ExecutorFactory.createNotificationChannel(
                                    applicationContext,
                                    EmsChannel.IDLE_BAG.value,
                                    2132017398,
                                    2132017393
                                )
                                ExecutorFactory.createNotificationChannel(
                                    applicationContext,
                                    EmsChannel.LEARN.value,
                                    2132017400,
                                    2132017395
                                )
                                ExecutorFactory.createNotificationChannel(
                                    applicationContext,
                                    EmsChannel.HOME.value,
                                    2132017399,
                                    2132017394
                                )
                            }
                            // Push attribution: the payload bundle's "u" string is parsed as JSON.
                            // If it holds a non-null "af_push_link", that value is copied into the
                            // intent extras and into destinationHandler.primary. For example, u =
                            // {"af_push_link":"x"} yields "x"; a missing key, a JSON null or text
                            // that is not valid JSON yields no link, and nothing changes.
                            val intent: Intent? = this.intent
                            if (intent != null) {
                                val bundleExtra: Bundle? = intent.getBundleExtra("payload")
                                if (bundleExtra != null) {
                                    AppLogger.logger.debug("updateIntentForAttribution: $bundleExtra")
                                    val customFields: String? = bundleExtra.getString("u")
                                    AppLogger.logger
                                        .debug(
                                            StringUtils2.prefixed(
                                                "extractPushNotificationAttribution: check custom fields ",
                                                customFields
                                            )
                                        )
                                    var attributionLink: String? = null
                                    if (customFields != null) {
                                        // A JSONException is caught, so malformed custom fields
                                        // mean only that no link is found; they do not crash
                                        // onCreate.
                                        var jsonobject: JSONObject? = try {
                                            JSONObject(customFields)
                                        } catch (e: org.json.JSONException) {
                                            null
                                        }
                                        // Checking isNull keeps a JSON null from being read
                                        // through getString as a link.
                                        if (jsonobject == null || !jsonobject.has("af_push_link") || jsonobject.isNull("af_push_link")) {
                                            jsonobject = null
                                        }
                                        if (jsonobject != null) {
                                            attributionLink = jsonobject.getString("af_push_link")
                                        }
                                        AppLogger.logger
                                            .debug(
                                                StringUtils2.prefixed(
                                                    "extractPushNotificationAttribution: attributionLink ",
                                                    attributionLink
                                                )
                                            )
                                    }
                                    if (attributionLink != null) {
                                        AppLogger.logger
                                            .debug("updateIntentForAttribution: attribution found in intent $attributionLink")
                                        // The same intent is passed to forwardIntent below, so
                                        // that coroutine sees the link in its extras.
                                        intent.putExtra("af_push_link", attributionLink)
                                        val attributionFlow = destinationHandler.primary
                                        attributionFlow.value = attributionLink
                                    }
                                }
                            }

                            // The intent is dereferenced with !! here, so the forwarding step
                            // assumes the activity has an intent.
                            val forwardIntent: Intent = intent!!
                            // Forwards the launch intent to the destination handler in a coroutine
                            // tied to this activity's lifecycle.
                            CoroutineLauncher.launch(
                                this.lifecycleScope,
                                null,
                                null,
                                { forwardIntent(destinationHandler, forwardIntent, this@MagicBaseActivity) },
                                3
                            )
                            // Relays the update-session flow to the destination handler for as
                            // long as lifecycleScope lives.
                            CoroutineLauncher.launch(
                                this.lifecycleScope,
                                null,
                                null,
                                { InboxFlowCollector(notificationFlow, destinationHandler).run() },
                                3
                            )
                            this.inboxListener = destinationHandler

                            val brazeHelper: BrazeEventSubscriber = this.brazeConfigHelper
                            val rootView: ConstraintLayout = this.binding!!.primary as ConstraintLayout
                            // Binds in-app messages to this activity and its root view. onDestroy
                            // releases them only if they still point at this activity.
                            val messageHandler: InAppMessageHandler = brazeHelper.inAppMessageHandler
                            messageHandler.activity = this
                            messageHandler.view = rootView

                            // Web links: when the intent's data host equals the shop host,
                            // ignoring case, the matching deep link found in the repository is
                            // saved. Data with any other host, or with no deep link found, saves
                            // nothing.
                            val intent2: Intent? = this.intent
                            if (intent2 != null) {
                                val router: DeepLinkRouter = this.appLinkHandler
                                val data: Uri? = intent2.data
                                AppLogger.logger.debug(StringUtils2.withPrefix(data, "checkWebLinks "))
                                if (data != null) {
                                    val shopUri: Uri =
                                        Uri.parse("https://www.shop.example")
                                    val host: String? = data.host
                                    if (host != null && host.equals(shopUri.host, true)) {
                                        val repository: DeepLinkRepository = router.deepLinkRepository
                                        val deepLink: DeepLinkBase? = repository.findDeepLink(data)
                                        AppLogger.logger.debug("checkWebLinks: $data $deepLink")
                                        if (deepLink != null) {
                                            repository.saveData(deepLink)
                                        }
                                    }
                                }

                                AppLogger.logger.debug(StringUtils2.withPrefix(intent2.data, "checkDeeplink with uri "))
                                // The AppsFlyer instance may be null; deep-link handling through
                                // it is then skipped.
                                val appsFlyer: AppsFlyerLib? = DeepLinkUtils.appsFlyer
                                if (appsFlyer != null) {
                                    appsFlyer.performOnDeepLinking(intent2, this)
                                }

                                val linkHandler: DeepLinkRepository = this.deepLinkHandler
                                AppLogger.logger.debug("getDynamicLink")

                                // Starts a dynamic-link lookup task for the intent's data string.
                                // If the intent already carries a parcelled payload, that payload
                                // is unmarshalled and the lookup task is replaced by one already
                                // completed with it. Either way, success goes to CaptureDispatcher
                                // with the deep-link repository and failure goes to ErrorListener,
                                // both on the main executor.
                                val client = DynamicLinksProvider.getInstance() as DynamicLinksClientImpl
                                val dataString: String? = intent2.dataString
                                val call: GetDynamicLinkCall = GetDynamicLinkCall(client.analytics, dataString)
                                var task: TaskImpl = client.api.execute(1, call)
                                val creator: Parcelable.Creator<DynamicLinkPayload> = DynamicLinkPayload.CREATOR
                                val byteArrayExtra: ByteArray? =
                                    intent2.getByteArrayExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
                                val payload: DynamicLinkPayload?
                                if (byteArrayExtra == null) {
                                    payload = null
                                } else {
                                    Assert.notNull(creator)
                                    val parcel: Parcel = Parcel.obtain()
                                    parcel.unmarshall(byteArrayExtra, 0, byteArrayExtra.size)
                                    // unmarshall leaves the read position at the end of the data,
                                    // so it is reset to 0 before the payload is read.
                                    parcel.setDataPosition(0)
                                    payload = creator.createFromParcel(parcel)
                                    // The parcel is recycled only after createFromParcel has
                                    // finished reading it.
                                    parcel.recycle()
                                }
                                var pendingLink: PendingLink? = null
                                if (payload != null) {
                                    pendingLink = PendingLink(payload)
                                }
                                // A link carried in the intent itself replaces the lookup task.
                                if (pendingLink != null) {
                                    task = TaskFactory.forResult(pendingLink)
                                }
                                val successListener: ListenerAdapter = ListenerAdapter(
                                    28,
                                    CaptureDispatcher(3, linkHandler)
                                )

                                val executor: MainExecutor = ExecutorHolder.main
                                // The listeners are added after the task may already have
                                // completed, so they also receive a result that arrived earlier.
                                task.addSuccessListener(executor, successListener)
                                task.addFailureListener(executor, ErrorListener(18))
                                val uriData: Uri? = intent2.data
                                if (uriData != null) {
                                    // Glance actions: the scheme must start with "glance-action"
                                    // exactly, since case is not ignored. The action string from
                                    // the extras is then handed to the registered destination
                                    // handler; without the extra or the handler, nothing happens.
                                    val scheme: String? = uriData.scheme
                                    if (scheme != null &&
                                            scheme.startsWith("glance-action", false)
                                    ) {
                                        val extras: Bundle? = intent2.extras
                                        if (extras != null) {
                                            val action: String? = extras.getString("glance-action")
                                            if (action != null) {
                                                val listener: NotificationDestinationHandler? =
                                                    this.inboxListener
                                                if (listener != null) {
                                                    NotificationDestinationHandler.handleGlanceAction(listener, action)
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // These five destination ids are copied into a HashSet, which is the
                            // set FileStore receives along with the fallback condition.
                            val set: Set<Int> = setOf(
                                2131361816,
                                2131362401,
                                2131361840,
                                2131361796,
                                2131361828
                            )
                            val hashset: HashSet<Int> = HashSet<Int>()
                            hashset.addAll(set)
                            val fallback: AlwaysFalseCondition = AlwaysFalseCondition()

                            this.appBarConfiguration = FileStore(5, hashset, fallback)
                            // The navigation host is looked up by the same id as the fragment
                            // container checked above. The fragment must be a NavHostFragmentBase,
                            // or the cast throws.
                            this.navController = (this
                                .supportFragmentManager
                                .findFragmentById(2131362790)
                                    as NavHostFragmentBase)
                                .getNavController()
                            // The successful path ends here; any missing view falls through to the
                            // throw below.
                            return
                        }
                    }
                }
            }
        }
        // Turns the id of the first missing view into its resource name for the error message.
        val name: String = inflate.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }

    /**
     * Releases what onCreate attached: in-app messages, the inbox registration and the fields read
     * with !!. After this, getBinding, setBottomNavBadge, setupToolbar and onSupportNavigateUp
     * throw if called.
     */
    public override fun onDestroy() {
        super.onDestroy()
        AppLogger.logger.debug("onDestroy")

        val messageHandler: InAppMessageHandler =
            this.brazeConfigHelper.inAppMessageHandler
        // Only clears the handler if it still points at this activity, so an instance that
        // attached itself since then stays attached.
        if (messageHandler.activity == this) {
            messageHandler.activity = null
            messageHandler.view = null
        }

        val listener: NotificationDestinationHandler? = this.inboxListener
        if (listener != null) {
            val inboxHelper: BrazeInboxHelper? = listener.secondary
            // Removing the handler from the message list stops inbox messages reaching a destroyed
            // activity. Clearing secondary means this removal is not repeated.
            if (inboxHelper != null) {
                (inboxHelper as InboxManager).messages.remove(listener)
            }
            listener.secondary = null
        }
        this.inboxListener = null
        this.inAppUpdateController = null
        this.navController = null
        this.binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This one menu item is reported as handled without further action; every other item goes
        // to the base class.
        return if ((item.itemId == 2131361948)) true else super.onOptionsItemSelected(item)
    }

    public override fun onResume() {
        AppLogger.logger.debug("onResumeActivity")
        super.onResume()
    }

    /**
     * Uses the same navigation controller and configuration as the toolbar listeners. The base
     * class handles up navigation only when navigateUp returns false.
     */
    override fun onSupportNavigateUp(): Boolean {
        val controller: NavigationController = this.navController!!
        val configuration: FileStore = this.appBarConfiguration
        return GlideDateUtils.navigateUp(controller, configuration) || super.onSupportNavigateUp()
    }

    /**
     * Badges are created lazily for each item and stored in the menu view's badge map, so later
     * calls reuse and update the same badge. The color and both offsets are written to the
     * overriding and the current state. The badge's visibility follows the visible argument. A
     * non-null count is clamped to at least 0 and stored as maxCount; for example, -3 becomes 0,
     * and 5 after 0 updates maxCount and redraws. A null count leaves the number unchanged.
     */
    fun setBottomNavBadge(itemId: Int, visible: Boolean, count: Int?) {
        val binding: AppHelper = this.binding!!
        val menuView: NavigationMenuView = (binding.secondary as BottomNavigationView).menuView
        // An itemId of -1 (View.NO_ID) is rejected before any badge is created.
        if (itemId == -1) {
            throw IllegalArgumentException("$itemId is not a valid view id")
        }
        val badges = menuView.badgeDrawables
        var badge: Badge? = badges.get(itemId) as Badge?
        var itemView: NavigationItemView? = null
        if (badge == null) {
            val context: Context = menuView.context
            badge = Badge(context, null)
            badges.put(itemId, badge)
        }
        if (itemId == -1) {
            throw IllegalArgumentException("$itemId is not a valid view id")
        }
        val buttons: Array<NavigationItemView>? = menuView.buttons
        if (buttons != null) {
            // Finds the button with the matching id. If none matches, the badge is still created
            // and stored but is not attached to any view.
            for (button in buttons) {
                if (button.id == itemId) {
                    itemView = button
                    break
                }
            }
        }
        if (itemView != null) {
            itemView.setBadge(badge)
        }
        // The same color resource goes into both states, and the fill is replaced and redrawn only
        // when the shape's current fill is a different object from the new ColorStateList.
        val color: Int = this.getColor(2131099782)
        val state: BadgeState = badge.state
        state.overridingState.backgroundColor = color
        val currentState: BadgeStateValues = state.currentState
        currentState.backgroundColor = color
        val colorList: ColorStateList = ColorStateList.valueOf(state.currentState.backgroundColor)
        val background: ShapeBackground = badge.shapeDrawable
        if (background.drawableState.fillColor !== colorList) {
            background.setFillColor(colorList)
            badge.invalidateSelf()
        }
        val overridingState: BadgeStateValues = state.overridingState
        overridingState.visible = visible
        currentState.visible = visible
        // The badge's drawable visibility is taken from the current state just written, without
        // restarting an animation (second argument false).
        badge.setVisible(state.currentState.visible, false)
        // One dimension is used for both the horizontal and the vertical offset, and bounds are
        // recomputed after each.
        val badgeOffset: Int = this.resources.getDimensionPixelSize(2131165437)
        overridingState.horizontalOffset = badgeOffset
        currentState.horizontalOffset = badgeOffset
        badge.updateBounds()
        overridingState.verticalOffset = badgeOffset
        currentState.verticalOffset = badgeOffset
        badge.updateBounds()
        if (count != null) {
            val max: Int = Math.max(0, count)
            // Nothing changes when the clamped count equals the stored maxCount.
            if (currentState.maxCount != max) {
                overridingState.maxCount = max
                currentState.maxCount = max
                // The text is marked dirty and the number recomputed only when the state has no
                // text of its own set.
                if (!state.hasText()) {
                    badge.textHelper.dirty = true
                    badge.updateMaxNumber()
                    badge.updateBounds()
                    badge.invalidateSelf()
                }
            }
        }
    }

    /**
     * Requires onCreate to have run, since navController is read with !!. With a collapsing
     * layout, destination changes update it together with the toolbar and the click listener gets
     * mode 1; otherwise only the toolbar is updated and the mode is 0. Each call adds another
     * destination listener to the controller.
     */
    fun setupToolbar(toolbar: Toolbar, layout: CollapsingToolbarLayout?) {
        setSupportActionBar(toolbar)
        if (layout != null) {
            val controller: NavigationController = this.navController!!
            val configuration: FileStore = this.appBarConfiguration
            controller.addOnDestinationChangedListener(CollapsingToolbarListener(layout, toolbar, configuration))
            toolbar.setNavigationOnClickListener(NavigationClickListener(controller, configuration, 1))
        } else {
            val controller: NavigationController = this.navController!!
            val configuration: FileStore = this.appBarConfiguration
            controller.addOnDestinationChangedListener(ToolbarListener(toolbar, configuration))
            toolbar.setNavigationOnClickListener(NavigationClickListener(controller, configuration, 0))
        }
        // The toolbar goes through showActivityMessage last, and only the first toolbar ever
        // passed reaches the base class.
        this.showActivityMessage(toolbar)
    }

    /**
     * The companion methods take the activity as an argument and read its systemUiHelper, so they
     * can run only after that activity's onCreate.
     */
    companion object {
        @JvmField
        val DEFAULT_INDEX: Int = 0

        /**
         * Resolves statusBarColor and navigationBarColor from the activity's theme, following
         * references. It then passes both colors, each read from TypedValue.data, to
         * doNotFitSystemUi with both flags set to true.
         */
        @JvmStatic
        public fun fitSystemUi(activity: MagicBaseActivity) {
            val statusBarValue: TypedValue = TypedValue()
            activity.theme.resolveAttribute(android.R.attr.statusBarColor, statusBarValue, true)
            val statusBarColor: Int = statusBarValue.data
            val navigationBarValue: TypedValue = TypedValue()
            activity.theme.resolveAttribute(android.R.attr.navigationBarColor, navigationBarValue, true)
            val navigationBarColor: Int = navigationBarValue.data
            val helper: ContextHolder = activity.systemUiHelper
            AppLogger.logger.debug("fitSystemUI")
            helper.doNotFitSystemUi(true, true, statusBarColor, navigationBarColor, null)
        }

        /**
         * Uses a single color resource and passes the caller's function on to applySystemUi, with
         * both flags set to true.
         */
        @JvmStatic
        public fun applySystemBarColor(activity: MagicBaseActivity, function: Function2<*, *, *>) {
            val color: Int = activity.getColor(2131100636)
            val helper: ContextHolder = activity.systemUiHelper
            helper.applySystemUi(true, true, null, color, function)
        }

        /** The shop landing tells the activity whether it is the screen showing (on resume and pause). */
        @JvmStatic
        fun setShopVisible(activity: MagicBaseActivity, visible: Boolean) {
            // Only records the flag; nothing in this class reacts to it.
            activity.isShopVisible = visible
        }
    }

    /** Whether the shop landing is the resumed screen. */
    var isShopVisible: Boolean = false

    /** The companion's toolbar-state calls, under the name the shop landing uses. */
    val toolbarStateHandler: Companion
        get() = Companion

    /** What opens a tab from another screen (the learn landing's tab links); none until set. */
    var tabNavigator: app.learn.nav.TabNavigator? = null

    /** Fits this activity's system bars the standard way (the content page's call). */
    fun fitSystemUi() = Companion.fitSystemUi(this)

    /** What the toolbar's up/menu action runs for the screen on show (kept in [dataLoader]). */
    fun setMenuCallback(callback: () -> Unit) {
        // A later call replaces the earlier callback.
        dataLoader = callback
    }

    /** [setMenuCallback] under the name the web screens use. */
    fun setupFab(callback: () -> Unit) = setMenuCallback(callback)

    /** The Play review manager the in-app review is asked through (the review state's collector in onCreate). */
    override val reviewManagerHolder: Any by lazy { providers.ReviewManagerHolder(this) }

    /** What keeps the in-app review state: the settings the user-details view model reads. */
    override val reviewViewModel: Any by lazy { feedback.ReviewViewModel(userDetailsViewModel.value.userDataStoreRepository) }

    /**
     * Always returns this activity, which is where the review is shown.
     */
    override fun reviewActivity(): android.app.Activity? = this

    /** The shop session's view model (the same instance as [primaryViewModel]). */
    val shopViewModel: ShopSessionViewModel get() = primaryViewModel
}
