/*
 * Bundles several unrelated jobs into one class whose four untyped fields mean something different
 * for each constructor. One constructor sets up a nested script scope, another builds memoized
 * descriptor lookups, and others cover edge-to-edge window setup for an activity, a ViewStub
 * inflate hook, a deep-link builder, a preferences-backed Bundle and wishlist loading. Each group
 * of methods casts the fields back to the types its own constructor stored, so a method works only
 * on an instance built for its role, and a mismatched call fails with ClassCastException. The
 * analytics latch, rollout entry, phone metadata, work database, view pager and dependency methods
 * read types that none of the secondary constructors store, so those instances need the primary
 * constructor or direct field assignment first.
 */
package app.preferences

import accessibility.AccessibilityAction
import account.AccountManager
import account.AccountStatusTask
import analytics.EventLogger
import analytics.EventReceiver
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.TaskStackBuilder
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import arraymap.PooledArrayMap
import auth.AuthState
import auth.LoggedIn
import auth.LoggedOut
import app.di.BaseActivity
import callbacks.HolderCallback
import checks.Checks
import combiners.WishlistCombiner
import com.google.android.gms.internal.measurement.f_2
import com.google.android.gms.internal.measurement.j
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.internal.measurement.p_2
import coroutines.CoroutineHelpers
import crashlog.CrashLogger
import cursors.CursorColumns
import descriptors.ClassLookupRequest
import descriptors.DescriptorFactory
import descriptors.ModuleInfo
import descriptors.TypeDescriptor
import edgetoedge.BarStyle
import edgetoedge.DarkModeDetector
import edgetoedge.EdgeToEdgeApi26
import edgetoedge.EdgeToEdgeApi28
import edgetoedge.EdgeToEdgeApi29
import edgetoedge.EdgeToEdgeApi30
import edgetoedge.EdgeToEdgeLegacy
import edgetoedge.ScrimColors
import flows.CombinedFlow
import flows.DataFlow
import flows.DataFlows
import flows.MutableDataFlow
import insets.InsetsSupport
import insets.SystemBarController
import insets.ViewSupport
import logging.AppLogger
import measurement.MeasurementFlags
import measurement.MeasurementService
import measurement.PrefsHost
import names.ClassIdentifier
import navigation.DeepLinkDestination
import navigation.NavGraphIterator
import navigation.NavNode
import navigation.NavNodeGraph
import navigation.NavigationController
import ui.insets.KeyboardInsetsObserver as InsetsObserver
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import paging.PreviousPageCommand
import phonemetadata.PhoneMetadata
import phonemetadata.ResourceOpener
import phoneparser.MetadataParser
import phonestore.CompositeMetadata
import phonestore.MetadataContainer
import phonestore.MetadataKeyProvider
import results.LoadResult
import rollout.RolloutEntry
import rollout.RolloutVariantInfo
import roomquery.RoomQuery
import scroll.NextPageCommand
import state.StateHolder
import storage.LockingStorage
import storage.MemoizedLookup
import storage.StorageProvider
import stubs.StubInflateListener
import systembars.SystemBarsStyler
import systemui.SystemUiInsetsListener
import user.UserRepository
import windowcompat.WindowApi29
import wishlist.WishlistFlowBlock
import wishlistdata.YouTubeRepository
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Shared holder whose four fields take a different role depending on the constructor that created it.
 */
class ContextHolder(
    @JvmField var rolloutVariant: Any?,
    @JvmField var parameterKey: Any?,
    @JvmField var parameterValue: Any?,
    @JvmField var templateVersion: Any?,
) : EventReceiver, EventLogger {

    companion object {
        @JvmStatic
        fun resetInsetHeight(holder: ContextHolder) {
            val binding = (holder.rolloutVariant as BaseActivity).binding()
            if (binding != null) {
                val insetView = binding.keyBoardView
                if (insetView != null) {
                    // The params are changed and then assigned back, because assigning
                    // layoutParams is what makes Android request a new layout. Changing the height
                    // field alone would not be laid out.
                    val params = insetView.layoutParams as ViewGroup.MarginLayoutParams
                    params.height = 0
                    insetView.layoutParams = params
                }
            }
        }

        @JvmStatic
        fun applySystemUiBackground(
            backgroundColorSetter: Int?,
            backgroundViewSetter: View,
            newHeight: Int,
        ) {
            // let turns a null color into a null drawable, so the next line also clears any
            // earlier background.
            val colorDrawable = backgroundColorSetter?.let(::ColorDrawable)
            backgroundViewSetter.background = colorDrawable
            backgroundViewSetter.isVisible = backgroundColorSetter != null
            val layoutParams = backgroundViewSetter.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.height = newHeight
            backgroundViewSetter.layoutParams = layoutParams
            // Logged after the layout change so the visibility it reports is the value just
            // applied.
            AppLogger.tree.debug(
                "applySystemUiBackground: has system ui " +
                    (backgroundColorSetter != null) +
                    " newHeight " + newHeight +
                    " isVisible " + backgroundViewSetter.isVisible +
                    " id " + backgroundViewSetter.id,
            )
        }
    }

    /**
     * All four fields start null, for callers that fill them directly, such as the consent-screen
     * binding properties below.
     */
    constructor() : this(null, null, null, null)

    /**
     * Script scope form. rolloutVariant is the enclosing scope (null at the top level),
     * parameterKey is the interpreter, parameterValue maps the names defined here, and
     * templateVersion holds keys that setLocal and assignInScope refuse to overwrite.
     */
    constructor(
        parentScope: ContextHolder?,
        container: ScriptInterpreter?,
    ) : this(
        rolloutVariant = parentScope,
        parameterKey = container,
        parameterValue = HashMap<String, p_2?>(),
        templateVersion = HashMap<String, p_2?>(),
    )

    constructor(
        storageManager: StorageProvider,
        module: ModuleInfo,
    ) : this(
        rolloutVariant = storageManager,
        parameterKey = module,
        parameterValue = null,
        templateVersion = null,
    ) {
        // The factory receives this holder, so the memoized lookup can call back into it. The two
        // factories differ only in their second argument, and getClassDescriptor uses the one
        // stored in templateVersion.
        val factory = DescriptorFactory(this, 1)
        // storageManager must be a LockingStorage, or the cast throws before either lookup exists.
        val storage = storageManager as LockingStorage
        this.parameterValue = storage.createMemoized(factory)
        this.templateVersion = storage.createMemoized(DescriptorFactory(this, 0))
    }

    constructor(
        baseActivity: BaseActivity,
        rootView: ConstraintLayout,
    ) : this(
        rolloutVariant = baseActivity,
        parameterKey = rootView,
        parameterValue = null,
        templateVersion = null,
    ) {

        // The system bar controller is built lazily, on the first applySystemUi call, rather than
        // during construction.
        this.parameterValue = lazy(HolderCallback(20, this))

        // The keyboard insets observer is kept here, where setInsetsObserved later attaches it to
        // a view and detaches it again.
        this.templateVersion = InsetsObserver(this)

        val window = baseActivity.window
        // Turning off decor fitting lets content draw under the system bars. That is why the
        // insets listeners installed later have to size the scrim and keyboard views themselves.
        SystemBarsStyler.setDecorFitsSystemWindows(window, false)

        // The flag is added only when it is missing. Android paints bar background colors only
        // while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        val flags = window.attributes.flags
        if ((flags and WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) == 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }

        val detectDarkMode = DarkModeDetector.DEFAULT

        // The status bar style uses 0 for both its light and dark colors, while the navigation bar
        // style takes the scrim colors.
        val statusBarStyle = BarStyle(0, 0, detectDarkMode)

        val navigationBarStyle = BarStyle(ScrimColors.light, ScrimColors.dark, detectDarkMode)

        val decorView = baseActivity.window.decorView
        // Both booleans come from the same detector applied to the decor view's resources, and
        // setUp receives one per bar.
        val isStatusDark = detectDarkMode.invoke(decorView.resources) as Boolean
        val isNavigationDark = detectDarkMode.invoke(decorView.resources) as Boolean

        val sdk = Build.VERSION.SDK_INT
        // Picks the styler for the highest API level the device meets. SDK 31 gets
        // EdgeToEdgeApi30, SDK 27 gets EdgeToEdgeApi26, and anything below 26 gets
        // EdgeToEdgeLegacy.
        val systemBarStyler: SystemBarsStyler = when {
            sdk >= 30 -> EdgeToEdgeApi30(26)
            sdk >= 29 -> EdgeToEdgeApi29(26)
            sdk >= 28 -> EdgeToEdgeApi28(26)
            sdk >= 26 -> EdgeToEdgeApi26(26)
            else -> EdgeToEdgeLegacy(26)
        }

        systemBarStyler.setUp(
            statusBarStyle,
            navigationBarStyle,
            baseActivity.window,
            decorView,
            isStatusDark,
            isNavigationDark,
        )

        // The display cutout mode is adjusted after setUp has configured the bars on the same
        // window.
        systemBarStyler.adjustLayoutInDisplayCutoutMode(baseActivity.window)

        // WindowApi29.configure runs only on SDK 29 and above, after every other step of the
        // window setup.
        if (sdk >= 29) {
            WindowApi29.configure(window)
        }
    }

    /**
     * ViewStub form. The listener is created with this holder, registered on the stub and kept in
     * parameterValue, and the containingBinding and secondary properties read through it.
     * parameterKey and templateVersion stay null.
     */
    constructor(viewStub: ViewStub) : this(null, null, null, null) {
        val listener = StubInflateListener(this)
        this.rolloutVariant = viewStub
        viewStub.setOnInflateListener(listener)
        this.parameterValue = listener
    }

    constructor(navController: NavigationController) : this(
        rolloutVariant = navController.context,
        parameterKey = null,
        parameterValue = null,
        templateVersion = null,
    ) {
        val context: Context = navController.context
        // Unwraps the context through its ContextWrapper base contexts and takes the first
        // Activity. For example, a theme wrapper around an Activity yields that Activity, and an
        // application context yields none.
        val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .mapNotNull { it as? Activity }
            .firstOrNull()
        val launchIntent = if (activity == null) {
            // Without an Activity, the package's launch intent is used, or an empty Intent when
            // the package has no launch entry.
            context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
        } else {
            Intent(context, activity::class.java)
        }
        // NEW_TASK together with CLEAR_TASK makes the deep link start a fresh task instead of
        // stacking onto an existing one.
        val rlFlags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        launchIntent.addFlags(rlFlags)
        // After this constructor the launch intent is in parameterKey, an empty destination list
        // in templateVersion and the graph in parameterValue. Destinations must be added to that
        // list before createDeepLinkTaskStack.
        this.parameterKey = launchIntent
        this.templateVersion = ArrayList<DeepLinkDestination>()
        this.parameterValue = navController.graph()
    }

    constructor(
        prefs: PrefsHost,
        key: String?,
    ) : this(
        rolloutVariant = null,
        parameterKey = null,
        parameterValue = null,
        templateVersion = prefs,
    ) {
        // Checks.notEmpty runs before the key is stored, because rolloutVariant becomes the
        // SharedPreferences key used by both loadBundleFromPrefs and saveBundleToPrefs.
        Checks.notEmpty(key)
        this.rolloutVariant = key
        // This empty Bundle is the fallback loadBundleFromPrefs returns when nothing usable is
        // stored. parameterValue, the cached Bundle, starts null.
        this.parameterKey = Bundle()
    }

    /**
     * Wishlist form. It holds the account, user and wishlist repositories, plus one StateHolder
     * that every loadWishlist call on this instance shares.
     */
    constructor(
        accountRepository: AccountManager,
        userRepository: UserRepository,
        wishlistRepository: YouTubeRepository,
    ) : this(
        rolloutVariant = accountRepository,
        parameterKey = userRepository,
        parameterValue = wishlistRepository,
        templateVersion = StateHolder(8),
    )

    /**
     * Walks from this scope up through the parent chain in rolloutVariant. It returns true as soon
     * as any scope's value map contains the key, even when the key maps to null. Every scope in
     * the chain must be a script scope.
     */
    fun isDefinedInScope(key: String): Boolean {
        var scope: ContextHolder? = this
        do {
            val containsKey = (scope!!.parameterValue as HashMap<*, *>).containsKey(key)
            if (containsKey) {
                return true
            }
            scope = scope.rolloutVariant as ContextHolder?
        } while (scope != null)
        return false
    }

    /**
     * Writes to the nearest scope that already holds the key, or to this scope when none does. If
     * child C has parent P defining x, assigning x from C changes P. Assigning an undefined y from
     * C creates y in C.
     */
    fun assignInScope(key: String, value: p_2?) {
        var scope: ContextHolder = this
        assign@ while (true) {
            val map = (scope.parameterValue as HashMap<String, p_2?>)

            if (map.containsKey(key)) {
                break@assign
            } else {
                val prev: ContextHolder? = scope.rolloutVariant as ContextHolder?
                if (prev == null || !prev.isDefinedInScope(key)) {
                    break@assign
                }
                scope = prev
            }
        }
        val current: HashMap<String, p_2?> = (scope.templateVersion as HashMap<String, p_2?>)

        // Keys present in the chosen scope's templateVersion map are locked there, so the
        // assignment is silently dropped.
        val alreadyDefined = current.containsKey(key)
        if (alreadyDefined) {
            return
        }

        val map = (scope.parameterValue as HashMap<String, p_2?>)
        // A null value removes the key, which leaves it undefined for isDefinedInScope and
        // resolveSymbol as well.
        if (value == null) {
            map.remove(key)
        } else {
            map[key] = value
        }
    }

    override fun onEventLogged(
        bundle: Bundle?,
        eventName: String?,
    ) {
        // With no latch, meaning no logEvent is waiting, the callback is ignored. Only the "_ae"
        // event releases a waiting logEvent.
        val latch = this.templateVersion as CountDownLatch? ?: return
        if ("_ae" == eventName) {
            latch.countDown()
        }
    }

    override fun logEvent(bundle: Bundle?) {
        // Locking on parameterValue, which must be non-null, lets one wait run at a time, so the
        // shared latch field is not replaced mid-wait.
        synchronized(parameterValue!!) {
            val logger = CrashLogger.instance
            logger.debug("Logging event _ae to Firebase Analytics with params $bundle")
            // The latch is created before the bundle is handed on, so a callback that arrives
            // immediately still finds it and counts it down.
            templateVersion = CountDownLatch(1)
            (rolloutVariant as com.google.firebase.messaging.g_2).o(bundle)
            logger.debug("Awaiting app exception callback from Analytics...")
            try {
                // Waits for 500 units of the TimeUnit held in parameterKey. Both a timeout and an
                // interruption are only logged, and the method then carries on.
                if ((templateVersion as CountDownLatch).await(500, parameterKey as TimeUnit)) {
                    logger.debug("App exception callback received from Analytics listener.")
                } else {
                    logger.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null)
                }
            } catch (exception: InterruptedException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Interrupted while awaiting app exception callback from Analytics listener.",
                    null,
                )
            }
            // Clearing the latch makes later onEventLogged callbacks return without effect.
            templateVersion = null
        }
    }

    fun applySystemUi(
        isStatusTranslucent: Boolean,
        isNavigationTranslucent: Boolean,
        backgroundColorStatus: Int?,
        backgroundColorNavigation: Int?,
        screenOrientation: Function2<*, *, *>?,
    ) {
        // Logs only whether each color is given, not the color values.
        AppLogger.tree.debug("applySystemUI status bar set " + (backgroundColorStatus != null) + " navigation bar set " + (backgroundColorNavigation != null))
        val binding = (rolloutVariant as BaseActivity).binding()
        if (binding != null) {
            // The first access builds the lazy controller from the activity constructor. Later
            // calls reuse the same instance.
            val systemBarController = (parameterValue as Lazy<SystemBarController>).value
            // The light-bar state changes only when the requested flag differs from the current
            // one. The first flag drives the status bar and the second the navigation bar.
            if (isStatusTranslucent != systemBarController.impl.isLightStatusBars()) {
                systemBarController.setLightStatusBars(isStatusTranslucent)
            }
            val controllerImpl = systemBarController.impl
            if (isNavigationTranslucent != controllerImpl.isLightNavigationBars()) {
                controllerImpl.setLightNavigationBars(isNavigationTranslucent)
            }

            // The listener carries both colors, the binding and the callback, so it can size the
            // scrims whenever insets arrive.
            val listener = SystemUiInsetsListener(
                this,
                screenOrientation,
                backgroundColorStatus,
                binding,
                backgroundColorNavigation,
            )
            // A view keeps a single insets listener, so each call replaces the previous listener
            // on the root layout. When the binding is null, nothing here runs at all.
            InsetsSupport.setOnApplyWindowInsetsListener(parameterKey as ConstraintLayout, listener)
        }
    }

    fun buildRolloutAssignment(): RolloutEntry {
        // Collects the name of every null field instead of stopping at the first. With
        // parameterKey and templateVersion missing, the message is "Missing required properties:
        // parameterKey templateVersion". A field of the wrong type throws ClassCastException
        // instead.
        var missing = if (rolloutVariant as RolloutVariantInfo? == null) " rolloutVariant" else ""
        if (parameterKey as String? == null) {
            missing += " parameterKey"
        }
        if (parameterValue as String? == null) {
            missing += " parameterValue"
        }
        if (templateVersion as Long? == null) {
            missing += " templateVersion"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return RolloutEntry(
            rolloutVariant as RolloutVariantInfo?,
            parameterKey as String?,
            parameterValue as String?,
            templateVersion as Long?,
        )
    }

    fun doNotFitSystemUi(
        hideStatus: Boolean,
        hideNavigation: Boolean,
        backgroundColorStatus: Int?,
        backgroundColorNavigation: Int?,
        screenOrientation: Function2<*, *, *>?,
    ) {
        // Logs its own tag and then forwards every argument unchanged to applySystemUi.
        AppLogger.tree.debug("doNotFitSystemUi")

        this.applySystemUi(
            hideStatus,
            hideNavigation,
            backgroundColorStatus,
            backgroundColorNavigation,
            screenOrientation,
        )
    }

    /**
     * Breadth-first search from the graph in parameterValue, with the graph itself counted as a
     * candidate. For graph 1 containing node 2 and nested graph 3 with node 4, ids are checked in
     * the order 1, 2, 3, 4. It returns null when no id matches.
     */
    fun findDestinationById(destinationId: Int): NavNode? {
        val deque = ArrayDeque<NavNode>()

        val graph = this.parameterValue as NavNodeGraph
        deque.addLast(graph)

        while (!deque.isEmpty()) {
            val node = deque.removeFirst()

            if (node.id == destinationId) {
                return node
            }

            // Only graphs are expanded. A plain destination contributes its own id and no
            // children.
            if (node is NavNodeGraph) {
                val nodeChild = NavGraphIterator(node)
                while (nodeChild.hasNext()) {
                    val child = nodeChild.next() as NavNode
                    deque.addLast(child)
                }
            }
        }

        return null
    }

    fun createDeepLinkTaskStack(): TaskStackBuilder {
        // Both preconditions throw IllegalStateException through error(): a graph must be set, and
        // at least one destination must have been added.
        val graph = this.parameterValue as NavNodeGraph?
            ?: error("You must call setGraph() before constructing the deep link")

        val destinations = this.templateVersion as ArrayList<DeepLinkDestination>

        if (destinations.isEmpty()) {
            error(
                "You must call setDestination() or addDestination() before constructing the " +
                    "deep link",
            )
        }

        // Each destination's id path is built relative to the previous target, so parent carries
        // over between loop turns and starts as null.
        var parent: NavNode? = null

        val deepLinkIds = ArrayList<Int>()
        val deepLinkArgs = ArrayList<Bundle?>()

        val clientContext = this.rolloutVariant as Context
        for (destinationTuple in destinations) {
            val destinationId = destinationTuple.destinationId
            val targetNode = findDestinationById(destinationId)

            if (targetNode == null) {
                val dest = com.bumptech.glide.e_2.O(clientContext, destinationId)
                throw IllegalArgumentException("Navigation destination $dest cannot be found in the navigation graph $graph")
            }

            // Every id returned for a destination is paired with that destination's arguments.
            // This keeps deepLinkIds and deepLinkArgs the same length and index-aligned.
            val ids = targetNode.buildDeepLinkIds(parent)

            for (nodeId in ids) {
                deepLinkIds.add(nodeId)
                deepLinkArgs.add(destinationTuple.arguments)
            }

            parent = targetNode
        }

        val intentIds = deepLinkIds.toIntArray()

        // The extras are written into the stored launch intent itself, so a second call overwrites
        // them on that same object.
        val intent = this.parameterKey as Intent

        intent.putExtra("android-support-nav:controller:deepLinkIds", intentIds)
        intent.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", deepLinkArgs)

        // The stack builder gets a copy of the intent, and addNextIntentWithParentStack places the
        // activity's declared parents ahead of it.
        val taskStackBuilder = TaskStackBuilder
            .create(clientContext)
            .addNextIntentWithParentStack(Intent(intent))
        // Every intent in the stack, parents included, carries the full deep-link intent as an
        // extra.
        for (index in 0 until taskStackBuilder.intentCount) {
            taskStackBuilder.editIntentAt(index)
                ?.putExtra("android-support-nav:controller:deepLinkIntent", intent)
        }
        return taskStackBuilder
    }

    /**
     * Depth-first topological ordering over the dependency map in parameterKey, where an item is
     * appended only after all its dependencies. If a needs b and b needs c, visiting a appends c,
     * b, a. visited holds only the current path, so meeting an item already on it means a cycle,
     * as with a needing b and b needing a.
     */
    fun visitDependency(item: Any?, addTo: ArrayList<Any?>, visited: HashSet<Any?>) {
        if (item in addTo) {
            // Already added.
            return
        }
        if (item in visited) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }

        visited.add(item)
        val dependencyList = (this.parameterKey as PooledArrayMap<Any?, ArrayList<Any?>>).get(item)
        if (dependencyList != null) {
            for (dependency in dependencyList) {
                visitDependency(dependency, addTo, visited)
            }
        }
        // Removing the item from the path after its dependencies are done lets shared
        // dependencies, reached again by another route, count as finished instead of cyclic.
        visited.remove(item)
        addTo.add(item)
    }

    suspend fun loadWishlist(key: String): Any {
        // Reads only the current value of the CT_LOGIN flag, so a later login does not rerun this
        // method.
        val loginFlow = (parameterKey as UserRepository).observeFlag("CT_LOGIN")
        val isLoggedIn = DataFlows.firstValue(loginFlow) as Boolean
        if (!isLoggedIn) {
            return LoadResult(6, LoggedOut.instance)
        }
        val accountRepository = rolloutVariant as AccountManager
        // The account status task runs on the account repository's own dispatcher, and its result
        // is cast to AuthState.
        val authState = CoroutineHelpers.withDispatcher(
            accountRepository.dispatcher,
            AccountStatusTask(accountRepository, key, null),
        ) as AuthState
        // Passing the shared StateHolder lets repeated loads reuse one combined flow.
        // Deduplication then drops consecutive equal emissions.
        val wishlist = observeWishlist(key, authState, templateVersion as StateHolder)
        val distinctWishlist = DataFlows.deduplicated(wishlist as DataFlow)
        return LoadResult(WishlistFlowBlock(distinctWishlist, null, this))
    }

    fun getClassDescriptor(classId: ClassIdentifier, typeParametersCount: List<Int>): TypeDescriptor {
        // Class id and type parameter counts travel together as one request into the memoized
        // lookup built by the storage constructor.
        val request = ClassLookupRequest(classId, typeParametersCount)
        return (templateVersion as MemoizedLookup).invoke(request) as TypeDescriptor
    }

    fun getMetadataForFile(fileName: String): MetadataContainer {
        // Double-checked loading. The concurrent map is first checked without the lock, then again
        // inside it, so two threads racing on the same file parse it once.
        if (!(templateVersion as ConcurrentHashMap<String, String>).containsKey(fileName)) {
            synchronized(this) {
                if (!(templateVersion as ConcurrentHashMap<String, String>).containsKey(fileName)) {
                    // Parse failures of either listed type are rethrown with the file name. The
                    // parse finishes before any record is accepted, so a failure adds nothing to
                    // the composite and leaves the file unmarked for a retry.
                    val collection = try {
                        val stream = (rolloutVariant as ResourceOpener).open(fileName)
                        MetadataParser.parse(stream) as Collection<PhoneMetadata>
                    } catch (exception: IllegalArgumentException) {
                        throw IllegalStateException("Failed to read file $fileName", exception)
                    } catch (exception: IllegalStateException) {
                        throw IllegalStateException("Failed to read file $fileName", exception)
                    }
                    for (metadata in collection) {
                        val composite = parameterValue as CompositeMetadata
                        val byRegion = composite.byRegion
                        // "001" is the region code shared by non-geographic numbers.
                        if ((byRegion.keyProvider as MetadataKeyProvider).getKey(metadata) as String != "001") {
                            byRegion.accept(metadata)
                            continue
                        }
                        composite.nonGeographic.accept(metadata)
                    }
                    (templateVersion as ConcurrentHashMap<String, String>).put(fileName, fileName)
                }
            }
        }
        // The same composite is returned whatever the file, so it accumulates the records of every
        // file loaded so far.
        return parameterValue as CompositeMetadata
    }

    fun getSystemIdInfo(id: GenerationalWorkId): SystemIdRecord? {
        val workSpecId = id.workSpecId
        // Two placeholders, bound in order: text for the work spec id and a long for the
        // generation.
        val query = RoomQuery.acquire(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?")
        query.bindText(1, workSpecId)
        query.bindNumber(2, id.generation.toLong())
        val database: WorkDatabase = rolloutVariant as WorkDatabase_Impl
        database.b()
        val cursor = com.bumptech.glide.d_2.y(database, query, false)
        val record: SystemIdRecord?
        try {
            // indexOrThrow fails if a column is absent. The finally block still closes the cursor
            // and releases the query.
            val workSpecIdIndex = CursorColumns.indexOrThrow(cursor, "work_spec_id")
            val generationIndex = CursorColumns.indexOrThrow(cursor, "generation")
            val systemIdIndex = CursorColumns.indexOrThrow(cursor, "system_id")
            // Reads at most the first row and returns null when the query matches none.
            record = if (cursor.moveToFirst()) {
                SystemIdRecord(
                    cursor.getString(workSpecIdIndex),
                    cursor.getInt(generationIndex),
                    cursor.getInt(systemIdIndex),
                )
            } else {
                null
            }
        } finally {
            cursor.close()
            query.release()
        }
        return record
    }

    fun insertSystemIdInfo(record: SystemIdRecord) {
        val database: WorkDatabase = rolloutVariant as WorkDatabase_Impl
        database.b()
        database.c()
        // The closing call sits in finally, so it runs even when the insert throws. The call after
        // the insert is reached only on success.
        try {
            (parameterKey as SystemIdInsertAdapter).insert(record)
            database.p()
        } finally {
            database.k()
        }
    }

    fun setInsetsObserved(view: View, observe: Boolean) {
        val observer = templateVersion as InsetsObserver
        // Observing remembers the view on the observer, so a later stop can detach the listener
        // from that same view.
        if (observe) {
            observer.observedView = view
            InsetsSupport.setOnApplyWindowInsetsListener(view, observer)
        } else {
            // Stopping detaches the listener only when a view was remembered, but always resets
            // the keyboard inset height, even on a repeated stop.
            val observedView = observer.observedView as View?
            if (observedView != null) {
                InsetsSupport.setOnApplyWindowInsetsListener(observedView, null)
            }
            resetInsetHeight(observer.holder as ContextHolder)
            observer.observedView = null
        }
    }

    fun updatePageAccessibilityActions() {
        var previousAction = android.R.id.accessibilityActionPageLeft
        val viewPager = templateVersion as ViewPager2
        // All four page actions are removed first, so stale actions from an earlier page or
        // orientation never linger.
        ViewSupport.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageLeft)
        ViewSupport.notifyAccessibilityChanged(viewPager, 0)
        ViewSupport.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageRight)
        ViewSupport.notifyAccessibilityChanged(viewPager, 0)
        ViewSupport.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageUp)
        ViewSupport.notifyAccessibilityChanged(viewPager, 0)
        ViewSupport.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageDown)
        ViewSupport.notifyAccessibilityChanged(viewPager, 0)
        // After the clearing, no page action is re-added when there is no adapter, no items, or r
        // is false.
        if (viewPager.adapter == null) {
            return
        }
        val itemCount = viewPager.adapter!!.itemCount
        if (itemCount == 0) {
            return
        }
        if (!viewPager.r) {
            return
        }
        val orientation = viewPager.orientation
        val backwardCommand = parameterKey as PreviousPageCommand
        val forwardCommand = rolloutVariant as NextPageCommand
        // Orientation 0 uses left and right actions, and layout direction 1 swaps them, making
        // page-left the forward action. With 5 items and d at 0, only the forward action is added.
        // With d at 4, only the backward one. With d at 2, both.
        if (orientation == 0) {
            val isRtl = viewPager.g.layoutDirection == 1
            val nextAction = if (isRtl) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
            if (isRtl) {
                previousAction = android.R.id.accessibilityActionPageRight
            }
            if (viewPager.d < itemCount - 1) {
                ViewSupport.replaceAccessibilityAction(viewPager, AccessibilityAction(nextAction, null), forwardCommand)
            }
            if (viewPager.d > 0) {
                ViewSupport.replaceAccessibilityAction(viewPager, AccessibilityAction(previousAction, null), backwardCommand)
            }
        } else {
            // In the other orientation, page-down is forward and page-up backward, under the same
            // bounds on d.
            if (viewPager.d < itemCount - 1) {
                ViewSupport.replaceAccessibilityAction(
                    viewPager,
                    AccessibilityAction(android.R.id.accessibilityActionPageDown, null),
                    forwardCommand,
                )
            }
            if (viewPager.d > 0) {
                ViewSupport.replaceAccessibilityAction(
                    viewPager,
                    AccessibilityAction(android.R.id.accessibilityActionPageUp, null),
                    backwardCommand,
                )
            }
        }
    }

    suspend fun observeWishlist(key: String, authState: AuthState, state: StateHolder): Any {
        (state.state as MutableDataFlow).setValue(authState)
        if (authState !is LoggedIn) {
            return state.state as MutableDataFlow
        }
        val wishlist = (parameterValue as YouTubeRepository).wishlistFlow(key) as DataFlow
        // The combined flow is created once per StateHolder and returned on every later logged-in
        // call.
        if (state.combined as CombinedFlow? == null) {
            AppLogger.tree.debug("observe wishlist $wishlist at $state")
            val combiner = WishlistCombiner(state, null, 2)
            state.combined = CombinedFlow(state.state as MutableDataFlow, wishlist, combiner)
        }
        return state.combined as CombinedFlow
    }

    fun validateDestinations() {
        // Runs the same lookup as createDeepLinkTaskStack without building anything. An empty
        // destination list passes.
        val destinations = this.templateVersion as ArrayList<DeepLinkDestination>
        for (destinationTuple in destinations) {
            val destinationId = destinationTuple.destinationId
            val destination = findDestinationById(destinationId)
            if (destination == null) {
                // Fails on the first destination id the graph does not contain.
                val dest = com.bumptech.glide.e_2.O(this.rolloutVariant as Context, destinationId)
                throw IllegalArgumentException(
                    "Navigation destination $dest cannot be found in the navigation graph ${this.parameterValue as NavNodeGraph?}",
                )
            }
        }
    }

    /**
     * The child gets fresh value and guard maps and shares this scope's interpreter. Names it
     * defines shadow the parent's without changing them.
     */
    fun createChild(): ContextHolder =
        ContextHolder(this, this.parameterKey as ScriptInterpreter?)

    fun loadBundleFromPrefs(): Bundle {
        // The parsed Bundle is cached in parameterValue, so preferences are read only until a
        // Bundle is cached.
        if (parameterValue as Bundle? == null) {
            val prefs = templateVersion as PrefsHost
            val loadString: String? = prefs
                .prefs()
                .getString(rolloutVariant as String?, null)
            if (loadString != null) {
                try {
                    val bundle = Bundle()
                    // The stored form is a JSON array of objects with n (name), t (type) and v
                    // (value as a string). For example, [{"n":"a","t":"l","v":"5"}] restores a
                    // long a = 5.
                    val json = JSONArray(loadString)
                    for (i in 0..<json.length()) {
                        try {
                            val obj = json.getJSONObject(i)
                            val key = obj.getString("n")
                            val type = obj.getString("t")
                            when (type) {
                                "s" -> bundle.putString(key, obj.getString("v"))
                                "d" -> bundle.putDouble(key, obj.getString("v").toDouble())
                                "l" -> bundle.putLong(key, obj.getString("v").toLong())
                                "ia" -> {
                                    // Array values are restored only while the array-values flag
                                    // is on, and are skipped without a log otherwise. The stored
                                    // v, for example "[1, 2]" as written by Arrays.toString,
                                    // parses as a JSON array.
                                    val service = prefs.service as MeasurementService
                                    p4_2.a()
                                    if (service.config.isFlagEnabled(null, MeasurementFlags.ARRAY_VALUES)) {
                                        val arr = JSONArray(obj.getString("v"))
                                        // optInt yields 0 for an entry that is not a number, so
                                        // such entries become 0 instead of failing the whole
                                        // array.
                                        val ints = IntArray(arr.length()) { idx -> arr.optInt(idx) }
                                        bundle.putIntArray(key, ints)
                                    }
                                }

                                "la" -> {
                                    val service = prefs.service as MeasurementService
                                    p4_2.a()
                                    if (service.config.isFlagEnabled(null, MeasurementFlags.ARRAY_VALUES)) {
                                        val arr = JSONArray(obj.getString("v"))
                                        val longs = LongArray(arr.length()) { idx -> arr.optLong(idx) }
                                        bundle.putLongArray(key, longs)
                                    }
                                }

                                else -> {
                                    prefs.logger().error.logValue(type, "Unrecognized persisted bundle type. Type")
                                }
                            }
                        } catch (exception: NumberFormatException) {
                            prefs.logger().error.log("Error reading value from SharedPreferences. Value dropped")
                        } catch (exception: JSONException) {
                            prefs.logger().error.log("Error reading value from SharedPreferences. Value dropped")
                        }
                    }
                    parameterValue = bundle
                } catch (exception: JSONException) {
                    prefs.logger().error.log("Error loading bundle from SharedPreferences. Values will be lost")
                }
            }

            // When nothing was stored, or the array failed, the empty Bundle from the constructor
            // becomes the cached result.
            if (parameterValue as Bundle? == null) {
                parameterValue = parameterKey as Bundle?
            }
        }

        return parameterValue as Bundle
    }

    fun evaluateAll(statements: f_2): p_2 {
        // The starting value is returned unchanged when statements has no keys.
        var lastResult: p_2 = p_2.T
        val keys = statements.K()
        // Statements run in the order of their keys, each in this scope. The loop stops at the
        // first result that is a j, and that result is returned.
        while (keys.hasNext()) {
            val statement = statements.D(keys.next() as Int)
            lastResult = (this.parameterKey as ScriptInterpreter).evaluate(this, statement)
            if (lastResult is j) {
                break
            }
        }
        return lastResult
    }

    fun evaluate(statement: p_2): p_2 {
        // Evaluates one statement with this holder as the scope, so names resolve from here
        // outward.
        val interpreter = this.parameterKey as ScriptInterpreter
        return interpreter.evaluate(this, statement)
    }

    /**
     * The nearest scope holding the name wins, so a child's x = 1 hides a parent's x = 2. A stored
     * null is returned as null, while a name defined nowhere throws IllegalArgumentException.
     */
    fun resolveSymbol(name: String): p_2? {
        var scope: ContextHolder? = this
        do {
            val containsKey = (scope!!.parameterValue as HashMap<*, *>).containsKey(name)
            if (containsKey) {
                val map = (scope.parameterValue as HashMap<String, p_2?>)
                return map.get(name)
            }
            scope = scope.rolloutVariant as ContextHolder?
        } while (scope != null)
        throw IllegalArgumentException("$name is not defined")
    }

    fun saveBundleToPrefs(bundle: Bundle?) {
        // A null bundle is treated as empty, and saving an empty bundle removes the preference key
        // instead of writing "[]".
        val bundleToSave = bundle ?: Bundle()

        val prefs = templateVersion as PrefsHost
        val editor = prefs.prefs().edit()
        if (bundleToSave.size() == 0) {
            editor.remove(rolloutVariant as String?)
        } else {
            val json = JSONArray()
            for (key in bundleToSave.keySet()) {
                val value = bundleToSave.get(key)
                // Null values are skipped without a log.
                if (value != null) {
                    try {
                        val obj = JSONObject()
                        obj.put("n", key)
                        p4_2.a()
                        // With the array-values flag on, int and long arrays are also stored, in
                        // Arrays.toString form. Other types, such as Int or Boolean, are logged
                        // and skipped.
                        if ((prefs.service as MeasurementService).config.isFlagEnabled(null, MeasurementFlags.ARRAY_VALUES)) {
                            when (value) {
                                is String -> {
                                    obj.put("v", value.toString())
                                    obj.put("t", "s")
                                }

                                is Long -> {
                                    obj.put("v", value.toString())
                                    obj.put("t", "l")
                                }

                                is IntArray -> {
                                    obj.put("v", Arrays.toString(value))
                                    obj.put("t", "ia")
                                }

                                is LongArray -> {
                                    obj.put("v", Arrays.toString(value))
                                    obj.put("t", "la")
                                }

                                is Double -> {
                                    obj.put("v", value.toString())
                                    obj.put("t", "d")
                                }

                                else -> {
                                    prefs.logger().error.logValue(value.javaClass, "Cannot serialize bundle value to SharedPreferences. Type")
                                    // continue sits inside the try and skips json.put, so the
                                    // unsupported value is left out of the array.
                                    continue
                                }
                            }
                        } else {
                            // With the flag off, every value is stringified first, and only
                            // String, Long and Double get a type tag. Arrays are logged and
                            // skipped in this branch.
                            obj.put("v", value.toString())
                            when (value) {
                                is String -> {
                                    obj.put("t", "s")
                                }

                                is Long -> {
                                    obj.put("t", "l")
                                }

                                is Double -> {
                                    obj.put("t", "d")
                                }

                                else -> {
                                    prefs.logger().error.logValue(value.javaClass, "Cannot serialize bundle value to SharedPreferences. Type")
                                    continue
                                }
                            }
                        }
                        json.put(obj)
                    } catch (exception: JSONException) {
                        prefs.logger().error.logValue(exception, "Cannot serialize bundle value to SharedPreferences")
                    }
                }
            }
            editor.putString(rolloutVariant as String?, json.toString())
        }

        // apply() commits to the in-memory preferences at once and writes to disk in the
        // background.
        editor.apply()

        // The given bundle becomes the cache, so loadBundleFromPrefs returns it as is without
        // reading back what was written.
        parameterValue = bundleToSave
    }

    fun setLocal(key: String, value: p_2?) {
        // Defines in this scope only and never walks the parents. A guarded key is ignored, and a
        // null value removes the key.
        val containsKey = (templateVersion as HashMap<*, *>).containsKey(key)
        if (!containsKey) {
            val map = (parameterValue as HashMap<String, p_2?>)
            if (value == null) {
                map.remove(key)
            } else {
                map[key] = value
            }
        }
    }

    /**
     * The get-analyses use case (the account, settings and wish-list form): the signed-in
     * customer's recommendations for the store [storeCode], from their activities; null for a
     * guest, and when the activities gave none (an error or no network).
     */
    fun performLogin(storeCode: String): kotlinx.coroutines.flow.Flow<app.account3.RecommendationData?> =
        kotlinx.coroutines.flow.flow {
            // A null first value counts as logged out, because only true passes the comparison.
            val isLoggedIn = DataFlows.firstValue((parameterKey as UserRepository).observeFlag("CT_LOGIN")) == true
            emit(
                if (isLoggedIn) {
                    (rolloutVariant as app.auth.remote.AuthRepository).dataSource.fetchProductDetails(storeCode)
                        as? app.account3.RecommendationData
                } else {
                    null
                }
            )
        }

    /** Consent-screen binding form: the layout's root (held in rolloutVariant). */
    var root: Any?
        get() = rolloutVariant
        set(value) { rolloutVariant = value }

    /** Consent-screen binding form: the accept button (held in parameterKey). */
    var btnAccept: Any?
        get() = parameterKey
        set(value) { parameterKey = value }

    /** Consent-screen binding form: the do-not-accept button (held in parameterValue). */
    var btnDoNotAccept: Any?
        get() = parameterValue
        set(value) { parameterValue = value }

    /** Consent-screen binding form: the consent text with its links (held in templateVersion). */
    var textViewRichText: Any?
        get() = templateVersion
        set(value) { templateVersion = value }

    /**
     * ViewStub form (data binding's ViewStubProxy): the binding whose layout holds the stub; it is
     * rebound when the stub inflates. Kept on the inflate listener (held in parameterValue).
     */
    var containingBinding: androidx.databinding.ViewDataBinding?
        get() = (parameterValue as? StubInflateListener)?.containingBinding
        set(value) { (parameterValue as? StubInflateListener)?.containingBinding = value }

    /** ViewStub form: the binding of the layout the stub inflated; null before that, or when that layout has none. */
    val secondary: Any?
        get() = (parameterValue as? StubInflateListener)?.binding
}
