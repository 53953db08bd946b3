/*
 * Six untyped fields are shared by several unrelated roles, and each constructor or factory fills
 * them with the objects that one role later reads back by cast. In the container role (c_2), five
 * slots hold declared-key sets and nativeReportsDir holds a delegate c_2, so every request is
 * checked against its set before it is forwarded. Other roles read the same slots as analytics
 * collaborators for product-view tracking, a lazy ShopApi with mappers for content fetches, the
 * directory tree of a Crashlytics file store, a web screen binding, a delegated-auth web host, or
 * the optional values of a U builder. A method works only on an instance filled for its own role;
 * any other fill makes its casts throw ClassCastException.
 */
package host

import Kh.N_2
import account.model.CustomerProfile as UserData
import app.analytics.AnalyticsProvider
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.J_2
import androidx.lifecycle.O_2
import androidx.viewbinding.ViewBindings
import webview.WebViewModel as AuthRepository
import app.handlers.CaptureDispatcher as HostCallback
import com.elvalin.magic.baseApplication.BottomSheetInitData
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.magic.shop.data.SearchEventData
import com.elvalin.magic.shop.data.Source
import com.elvalin.magic.view.web.MagicWebview
import com.elvalin.magic.web.configuration.WebViewConfigHandler
import com.elvalin.mothership.model.ContentPage
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.dispatch.AnalyticsTracker as ContentHelper
import app.ixnerix.WebCookieWriter as CookieNotifier
import analytics.schema.EventSchemas as EntityFactory
import api.ApiError as AppError
import tracking.SchemaPayload as TrackingEntity
import java.io.File
import java.util.Collections
import jd.c_2
import jd.n_2
import jd.p_2
import jd.q_2
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import login.LoginCallback
import mmp.MmpIntegration
import account.navigation.Destination as BottomSheetDestination
import app.support.MultiRoleHelper as PageMapper
import tracking.ListPosition as PagePosition
import app.tracking.toProductSummary
import products.ProductMapper
import rd.U
import app.api2.ApiResponse
import app.api2.ShopApi as ContentRepository
import app.api2.EmptyEvent as EmptyResponse
import app.api2.Error as ErrorResponse
import app.api2.NetworkError as NetworkErrorResponse
import app.api2.Data as SuccessResponse
import app.content.serialization.FailureResult as CollectionError
import app.content.serialization.DefaultContentStrategy as CollectionNetworkError
import app.content.serialization.EmptyResult as PageEmpty
import app.content.serialization.ErrorResult as PageError
import app.content.serialization.ImmediateContentStrategy as PageNetworkError
import app.content.serialization.LoadResult as PageState
import app.di.AccountBottomSheetFragment
import app.di.BaseScreenFragment
import account.model.TokenResult
import account.model.TokenResult as TokenSuccess

class MagicComponentHost : c_2 {

    /**
     * Depending on the role: the analytics provider, the files directory, the direct-dependency
     * key set, the web fragment, the binding root, or build's optional Double.
     */
    @JvmField
    var analyticsOrFilesDir: Any? = null

    /**
     * Depending on the role: the MMP integration, the Crashlytics root, the provider key set, the
     * view model, the app bar, or build's batteryVelocity.
     */
    @JvmField
    var sessionsOrRootDir: Any? = null

    /**
     * Depending on the role: the coroutine scope, the open-sessions directory, the deferred key
     * set, the web view, the collapsing toolbar, or build's proximityOn.
     */
    @JvmField
    var openSessionsDir: Any? = null

    /**
     * Depending on the role: the extra-entity supplier, the reports directory, the set-value key
     * set, the cookie writer, the progress bar, a Lazy repository, or build's orientation.
     */
    @JvmField
    var reportsDir: Any? = null

    @JvmField
    var priorityReportsDir: Any? = null

    @JvmField
    var nativeReportsDir: Any? = null

    // Bits 8 and 0x10 of the mask leave the extra entity and the search data unset.
    constructor(
        analyticsProvider: AnalyticsProvider,
        mmpIntegration: MmpIntegration,
        lifecycle: kotlinx.coroutines.CoroutineScope?,
        extraEntity: Function0<*>? = null,
        searchEventData: SearchEventData? = null,
        source: Source,
        defaults: Int = 0
    ) {
        // Worked example: defaults = 0x18 drops both values; defaults = 8 keeps searchEventData
        // and drops extraEntity.
        val entityProvider = if ((defaults and 8) != 0) null else extraEntity
        val searchData = if ((defaults and 0x10) != 0) null else searchEventData
        analyticsOrFilesDir = analyticsProvider
        sessionsOrRootDir = mmpIntegration
        openSessionsDir = lifecycle
        reportsDir = entityProvider
        priorityReportsDir = searchData
        nativeReportsDir = source
    }

    /**
     * Gated by the direct-dependency set. The delegate's value is still fetched and cast-checked,
     * but when Id.b_2 is requested a new q_2 is returned in its place.
     */
    override fun <T> a(anInterface: Class<T>): T {
        val qualified = p_2.a(anInterface)
        if (!(analyticsOrFilesDir as Set<*>).contains(qualified)) {
            val message = "Attempting to request an undeclared dependency $anInterface."
            throw N_2(message)
        }
        val value = (nativeReportsDir as c_2).a(anInterface)
        if (anInterface != Id.b_2::class.java) {
            return value
        }
        value as Id.b_2
        @Suppress("UNCHECKED_CAST")
        return q_2() as T
    }

    /**
     * An undeclared key throws N_2 before the delegate is touched.
     */
    override fun <T> b(qualified: p_2<T>): Ld.b_2<T> {
        if (!(sessionsOrRootDir as Set<*>).contains(qualified)) {
            throw N_2("Attempting to request an undeclared dependency Provider<$qualified>.")
        }
        return (nativeReportsDir as c_2).b(qualified)
    }

    /**
     * Wraps the class into a p_2 key, so it goes through the same provider-set check as b.
     */
    override fun <T> c(anInterface: Class<T>): Ld.b_2<T> {
        return b(p_2.a(anInterface))
    }

    /**
     * Deferred requests are checked against the set in openSessionsDir.
     */
    override fun <T> d(qualified: p_2<T>): n_2<T> {
        if (!(openSessionsDir as Set<*>).contains(qualified)) {
            throw N_2("Attempting to request an undeclared dependency Deferred<$qualified>.")
        }
        return (nativeReportsDir as c_2).d(qualified)
    }

    /**
     * Providers of sets are checked against the set in priorityReportsDir, which is separate from
     * the plain set values gated by reportsDir.
     */
    override fun <T> e(qualified: p_2<T>): Ld.b_2<Set<T>> {
        if (!(priorityReportsDir as Set<*>).contains(qualified)) {
            throw N_2("Attempting to request an undeclared dependency Provider<Set<$qualified>>.")
        }
        return (nativeReportsDir as c_2).e(qualified)
    }

    override fun <T> f(qualified: p_2<T>): Set<T> {
        if (!(reportsDir as Set<*>).contains(qualified)) {
            throw N_2("Attempting to request an undeclared dependency Set<$qualified>.")
        }
        return (nativeReportsDir as c_2).f(qualified)
    }

    /**
     * Uses the same set as a but takes an already-qualified key, and it has no Id.b_2
     * substitution.
     */
    override fun <T> g(qualified: p_2<T>): T {
        if (!(analyticsOrFilesDir as Set<*>).contains(qualified)) {
            throw N_2("Attempting to request an undeclared dependency $qualified.")
        }
        return (nativeReportsDir as c_2).g(qualified)
    }

    /**
     * Gathers every missing name before throwing, so a single exception lists all the gaps.
     * Example: with only orientation and diskUsed null, the message is "Missing required
     * properties: orientation diskUsed". analyticsOrFilesDir is the only optional value and may
     * reach U as null.
     */
    fun build(): U {
        var missing = if ((sessionsOrRootDir as Int?) == null) {
            " batteryVelocity"
        } else {
            ""
        }
        if ((openSessionsDir as Boolean?) == null) {
            missing += " proximityOn"
        }
        if ((reportsDir as Int?) == null) {
            missing += " orientation"
        }
        if ((priorityReportsDir as Long?) == null) {
            missing += " ramUsed"
        }
        if ((nativeReportsDir as Long?) == null) {
            missing += " diskUsed"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return U(
            analyticsOrFilesDir as Double?,
            sessionsOrRootDir as Int,
            openSessionsDir as Boolean,
            reportsDir as Int,
            priorityReportsDir as Long,
            nativeReportsDir as Long
        )
    }

    /**
     * Sends the request through ApiResponse.safeApiCall and maps each of the four response kinds.
     * The return type is Any? because success yields whatever toItemList produces.
     */
    suspend fun fetchContentCollection(
        collectionId: String,
        fetchKey: String
    ): Any? {
        // The repository is built from the Lazy on first use, and the same instance is then reused
        // by fetchContentPage.
        val repository = (reportsDir as Lazy<*>).value as ContentRepository
        val response = ApiResponse.safeApiCall {
            repository.getContentCollection(collectionId, fetchKey)
        }

        return when (response) {
            is EmptyResponse -> {
                // An empty response is reported as a failure with an empty message, not as an
                // empty list.
                CollectionError(AppError(message = ""))
            }

            is SuccessResponse<*> -> {
                val helper = priorityReportsDir as ContentHelper
                // The helper is one shared object, so it maps with whichever target the latest
                // call set.
                helper.target = collectionId
                helper.toItemList(response.data as List<*>)
            }

            is ErrorResponse -> {
                CollectionError(response.error)
            }

            is NetworkErrorResponse -> {
                bj.c_2.a.b("getContentCollection network error " + response.message)
                CollectionNetworkError.INSTANCE
            }
        }
    }

    /**
     * Mirrors fetchContentCollection, except that an empty response becomes PageEmpty instead of
     * an error.
     */
    suspend fun fetchContentPage(pageId: String, fetchKey: String): PageState {
        val repository = (reportsDir as Lazy<*>).value as ContentRepository
        val response = ApiResponse.safeApiCall {
            repository.getContentPage(pageId, fetchKey)
        }

        return when (response) {
            is EmptyResponse -> {
                PageEmpty
            }

            is SuccessResponse<*> -> {
                val mapper = nativeReportsDir as PageMapper
                // primary is set on the shared mapper before the mapping call, for the same reason
                // as target above.
                mapper.primary = pageId
                mapper.toPageResult(response.data as ContentPage)
            }

            is ErrorResponse -> {
                PageError(response.error)
            }

            is NetworkErrorResponse -> {
                bj.c_2.a.b("getContentCollection network error " + response.message)
                PageNetworkError.INSTANCE
            }
        }
    }

    /**
     * Same key wrapping and deferred-set gate as d.
     */
    fun <T> getDeferred(anInterface: Class<T>): n_2<T> {
        return d(p_2.a(anInterface))
    }

    /**
     * Produces <open-sessions>/<sessionId>/native. The results of mkdirs are ignored, so the File
     * is returned even if it could not be created. This needs the Context constructor's fill.
     */
    fun getNativeDirectory(sessionId: String): File {
        val sessionNativeDirectory = File(openSessionsDir as File, sessionId)
        sessionNativeDirectory.mkdirs()
        val nativeDirectory = File(sessionNativeDirectory, "native")
        nativeDirectory.mkdirs()
        return nativeDirectory
    }

    /**
     * Creates only the session directory; the returned file itself is not created.
     */
    fun getSubFile(sessionId: String, filename: String): File {
        val sessionNativeDirectory = File(openSessionsDir as File, sessionId)
        sessionNativeDirectory.mkdirs()
        return File(sessionNativeDirectory, filename)
    }

    /**
     * Sends one ecom.product.view event. Cards that fail isComplete are dropped without any
     * signal.
     */
    fun trackProductView(data: ProductCardDataModel, position: Int, owner: O_2?) {
        if (!data.isComplete()) {
            return
        }
        val source = nativeReportsDir as Source
        // The card's position goes into the product summary, while the feature context always uses
        // the MAIN position.
        val entities = arrayListOf(
            EntityFactory.productContext(toProductSummary(position, data), false),
            EntityFactory.featureContext(source.name, source.type, PagePosition.MAIN.position)
        )
        // The supplier is invoked on every view; a null result adds no entity.
        val extraEntity = reportsDir as Function0<*>?
        if (extraEntity != null) {
            val entity = extraEntity.invoke() as TrackingEntity?
            if (entity != null) {
                entities.add(entity)
            }
        }
        (priorityReportsDir as SearchEventData?)?.takeIf { it.isSearchEvent }?.let { searchData ->
            entities.add(
                EntityFactory.searchContext(
                    searchData.term,
                    searchData.suggestions,
                    searchData.results,
                    searchData.isSelected
                )
            )
        }
        // If the provider has no tracker, the event is skipped.
        val helper = (analyticsOrFilesDir as AnalyticsProvider).tracker
        helper?.trackEcommerce("ecom.product.view", entities, lifecycleOwner = owner as androidx.lifecycle.LifecycleOwner?)
    }

    // Lays out the Crashlytics file store below the app's files directory.
    constructor(context: Context) {
        val filesDir = context.filesDir
        analyticsOrFilesDir = filesDir
        // From API 28 the store is per process. For example, the process name "com.app:remote"
        // becomes "com.app_remote", because every character outside letters, digits and dots turns
        // into "_". That name is joined to the v2 name with File.pathSeparator.
        val sdkDirectory =
            if (Build.VERSION.SDK_INT >= 28) {
                val processNameSafe =
                    Application.getProcessName().replace(Regex("[^a-zA-Z0-9.]"), "_")
                ".com.google.firebase.crashlytics.files.v2${File.pathSeparator}$processNameSafe"
            } else {
                ".com.google.firebase.crashlytics.files.v1"
            }
        val rootDir = File(filesDir, sdkDirectory)
        // Each directory is ensured as soon as it is named, so a plain file already sitting at
        // that path is replaced by a directory.
        ensureDirectory(rootDir)
        sessionsOrRootDir = rootDir
        val openSessions = File(rootDir, "open-sessions")
        ensureDirectory(openSessions)
        openSessionsDir = openSessions
        val reports = File(rootDir, "reports")
        ensureDirectory(reports)
        reportsDir = reports
        val priorityReports = File(rootDir, "priority-reports")
        ensureDirectory(priorityReports)
        priorityReportsDir = priorityReports
        val nativeReports = File(rootDir, "native-reports")
        ensureDirectory(nativeReports)
        nativeReportsDir = nativeReports
    }

    /**
     * The web pages' delegated-auth host: the fragment, its session view model, the web view and
     * its cookie writer; the web-view configuration handler ([configHandler]) is set afterwards.
     */
    constructor(
        fragment: BaseScreenFragment,
        viewModel: androidx.lifecycle.ViewModel,
        webView: MagicWebview,
        cookieHandler: app.ixnerix.WebCookieWriter,
    ) {
        analyticsOrFilesDir = fragment
        sessionsOrRootDir = viewModel
        openSessionsDir = webView
        reportsDir = cookieHandler
        // The web bridge's JSON reader (the payload parsers' shared lazy Json).
        priorityReportsDir = app.solrorex.WebEventPayload.serializerLazy
    }

    /** The web-view configuration handler of the delegated-auth role (kept in nativeReportsDir). */
    var configHandler: WebViewConfigHandler?
        get() = nativeReportsDir as WebViewConfigHandler?
        set(value) {
            // syncIxneRix reads this slot. If nothing has been set, the cookie it passes is null.
            nativeReportsDir = value
        }

    /**
     * Leaves every slot null; inflate fills all six.
     */
    constructor()

    /** The web screen binding's views (inflate's role): the collapsing toolbar and the progress bar. */
    val collapsingToolbar: CollapsingToolbarLayout get() = openSessionsDir as CollapsingToolbarLayout
    /**
     * These getters are valid only on an instance from inflate. In the web-host role the same
     * slots hold other objects, and the casts would throw.
     */
    val progressLoading: ProgressBar get() = reportsDir as ProgressBar
    /** The web screen binding's app bar (inflate's role). */
    val container: AppBarLayout get() = sessionsOrRootDir as AppBarLayout
    /** The web screen binding's root, web view and toolbar (inflate's role). */
    val root: CoordinatorLayout get() = analyticsOrFilesDir as CoordinatorLayout
    /**
     * In the web-host role this slot holds the serializer rather than a view.
     */
    val webview: MagicWebview get() = priorityReportsDir as MagicWebview
    val zToolbar: Toolbar get() = nativeReportsDir as Toolbar

    companion object {

        /**
         * Passes the cookie writer the view model's language code, the token result and the
         * optional config cookie. The callback is a CaptureDispatcher built with 28 and this host.
         */
        @JvmStatic
        suspend fun syncIxneRix(
            host: MagicComponentHost,
            result: TokenSuccess
        ) {
            bj.c_2.a.b("notifyCookieChangeAction")
            val authToken: String = (host.sessionsOrRootDir as AuthRepository).getLanguageCode()
            val notifyCookieChange = host.reportsDir as CookieNotifier
            val configHandler = host.nativeReportsDir as WebViewConfigHandler?
            val cookie = configHandler?.getWebConfigCookie()
            notifyCookieChange.setCookies(
                authToken,
                result,
                cookie,
                HostCallback(28, host) as (Boolean) -> Unit
            )
        }

        /**
         * onTokenAvailable is called only for a TokenSuccess whose tokenData is set. Every other
         * outcome is logged and swallowed, so the caller gets no failure signal.
         */
        @JvmStatic
        suspend fun processAccessToken(
            host: MagicComponentHost,
            result: Any?,
            onTokenAvailable: suspend (TokenResult) -> Unit
        ) {
            if (result is TokenSuccess) {
                if (result.tokenData != null) {
                    onTokenAvailable(result)
                    return
                }
                bj.c_2.a.k("processAccessToken: failed - token data is null")
            } else {
                bj.c_2.a.k("processAccessToken: failed - $result")
            }
        }

        /**
         * Logs only when the whole tree was deleted. Level 3 is Log.DEBUG, so the message appears
         * only when debug logging is enabled for that tag.
         */
        @JvmStatic
        fun deleteLegacyCrashlyticsFiles(legacyFilesDir: File) {
            if (legacyFilesDir.exists() && deleteRecursively(legacyFilesDir)) {
                val message = "Deleted previous Crashlytics file system: " + legacyFilesDir.path
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null)
                }
            }
        }

        // Binds the web screen layout; fails with the name of the first view it can't find.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): MagicComponentHost {
            // missingId always holds the ID being looked up, so the error names the first view
            // that is absent. The nested checks stop at the first null.
            val rootView = inflater.inflate(2131558795, parent, false)
            var missingId = 2131362019
            val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(rootView, 2131362019)
            if (appBarLayout != null) {
                missingId = 2131362234
                val collapsingToolbarLayout =
                    ViewBindings.findChildViewById<CollapsingToolbarLayout>(rootView, 2131362234)
                if (collapsingToolbarLayout != null) {
                    missingId = 2131362874
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, 2131362874)
                    if (progressBar != null) {
                        missingId = 2131363160
                        val webview = ViewBindings.findChildViewById<MagicWebview>(rootView, 2131363160)
                        if (webview != null) {
                            missingId = 2131363176
                            val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, 2131363176)
                            if (toolbar != null) {
                                // The layout's root must be a CoordinatorLayout; otherwise this
                                // cast throws.
                                val coordinatorLayout = rootView as CoordinatorLayout
                                val binding = MagicComponentHost()
                                binding.analyticsOrFilesDir = coordinatorLayout
                                binding.sessionsOrRootDir = appBarLayout
                                binding.openSessionsDir = collapsingToolbarLayout
                                binding.reportsDir = progressBar
                                binding.priorityReportsDir = webview
                                binding.nativeReportsDir = toolbar
                                return binding
                            }
                        }
                    }
                }
            }
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        /**
         * Synchronized on the companion, so the delete and the mkdirs from two threads don't
         * interleave. mkdirs also returns false for an existing directory, but that case has
         * already returned above.
         */
        @JvmStatic
        @Synchronized
        fun ensureDirectory(file: File) {
            if (file.exists()) {
                if (file.isDirectory) {
                    return
                }
                val message =
                    "Unexpected non-directory file: $file; deleting file and creating new directory."
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null)
                }
                file.delete()
            }
            if (!file.mkdirs()) {
                Log.e("FirebaseCrashlytics", "Could not create Crashlytics-specific directory: $file", null)
            }
        }

        /**
         * Children are deleted first because File.delete removes only empty directories. Failures
         * on children are ignored; the top-level delete then returns false if anything is left.
         */
        @JvmStatic
        fun deleteRecursively(file: File): Boolean {
            file.listFiles()?.forEach { child -> deleteRecursively(child) }
            return file.delete()
        }

        /**
         * asList wraps the array without copying it, so later writes to the array show in the
         * list. A null array gives an immutable empty list.
         */
        @JvmStatic
        fun toList(os: Array<Any?>?): List<Any?> {
            return if (os == null) Collections.emptyList() else os.asList()
        }

        /**
         * Suspends until the user store emits a non-null user. It then opens the account sheet on
         * LOGIN with reason "login_expired" and the email under CT_USER_EMAIL.
         */
        @JvmStatic
        suspend fun showLoginExpiredSheet(
            host: MagicComponentHost,
            callback: LoginCallback
        ) {
            val userData: UserData = (host.sessionsOrRootDir as AuthRepository).userDataStoreRepository.observeUser().filterNotNull().first()
            val namedArguments: Bundle =
                Bundle().apply {
                    putString("CT_USER_EMAIL", userData.email)
                }

            val sheet_init = BottomSheetInitData(
                BottomSheetDestination.LOGIN,
                "login_expired"
            )

            val bottomSheetFragment = AccountBottomSheetFragment()
            val args = Bundle()
            args.putParcelable("data", sheet_init)
            // putAll adds the email next to the "data" parcelable in the same arguments bundle.
            args.putAll(namedArguments)
            bottomSheetFragment.arguments = args
            bottomSheetFragment.loginCallback = callback
            // parentFragmentManager throws if the fragment is not attached, so this call needs the
            // web-host fragment to still be attached.
            bottomSheetFragment.show(
                (host.analyticsOrFilesDir as BaseScreenFragment).parentFragmentManager,
                null
            )
        }
    }
}
