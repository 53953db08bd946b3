/*
 * Wraps one object in `delegate` and implements many unrelated callback interfaces around it.
 * `kind` records which role an instance was built for. Most methods cast `delegate` to the one
 * type their role needs, so calling a method that does not match the instance's delegate throws
 * ClassCastException. Constructors either take the delegate as given or build it: a pattern cache,
 * a latch, a depth-sorted set, audio attributes, a view controller, a reader or a request vector.
 * The measurement methods share persisted prefs: the session methods read and write session
 * timing, and recordDeepLink stores the deep-link URI and time that the deferred-deep-link checks
 * read.
 */
package app.bridge3

import android.app.ActivityManager
import android.content.res.AssetManager
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.WebView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.CacheEditor
import app.analytics.MeasurementComponent
import app.analytics.MeasurementConfig
import app.analytics.MeasurementFlags
import app.dispatch.MeasurementService
import app.animation.AnimationCallback
import app.animation.AnimationResult
import app.animation.FlingApproach
import app.animation.FloatAnimations
import app.animationcore.AnimationStates
import app.animationcore.DecaySpec
import app.cache.LruMap
import app.cleanup.DisposeHandle
import app.collections.RequestVector
import app.compat.AudioAttributesApi29
import app.coroutines.ActiveTask
import app.coroutines.CancellableTask
import app.di.AccountBottomSheetFragment
import logging.AppLogger
import app.diskcache.DiskCache
import app.diskcache.DiskCacheEntry
import app.diskcache.ResourceHandle
import app.fields.EnumFieldMapper
import app.flows.FlowOps
import app.gestures.ScrollRequest
import app.gestures.ScrollingScope
import app.hooks.MessageProvider
import app.hooks.ValueSwapper
import app.layout.DepthSortedSet
import app.layout.Node
import app.layout.NodeOrder
import app.flow.ResultListener as LinkListener
import app.mapper.ImageMapper
import app.mapping.ValueMapper
import app.media.AudioAttributesApi32
import app.media.AudioConfig
import app.media.ViewControllerLegacy
import app.messaging.MessageHandler
import account.navigation.Destination
import app.payloads.MessagePayload
import app.peers.PeerFactory
import app.platform.DeviceInfo
import app.ports.PortWrapper
import app.readers.TextReader
import app.regex.PatternCache
import app.sources.SuspendSource
import app.streams.ByteSource
import app.survey.model.SurveyAnswerData
import app.tasks.CancelListener
import app.tasks.FailureListener
import app.tasks.SuccessListener
import app.tracking.StateStream
import app.tracking.StateTracker
import app.units.TextUnits
import app.units.UnitTypes
import app.viewcompat.FlingTarget
import app.viewcompat.InsetsListener
import app.viewcompat.ViewControllerApi30
import app.viewcompat.ViewRegistry
import app.viewcompat.WindowInsetsState
import app.webassets.AssetHandler
import app.webview2.PageListener
import com.elvalin.magic.baseApplication.BottomSheetInitData
import androidx.fragment.app.Fragment as OnBoardingConsentFragment // the onboarding fragment is not in the build yet
import com.elvalin.mothership.model.SurveyAnswer
import com.google.android.gms.internal.measurement.B4_2
import com.google.android.gms.internal.measurement.V4_2
import com.google.android.material.appbar.AppBarLayout
import com.google.crypto.tink.shaded.protobuf.t0_2
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.regex.Pattern
import kotlin.coroutines.resume
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface

// Multi-purpose adapter: `kind` selects which role `delegate` plays.
open class TypedDelegate : WebMessageListenerBoundaryInterface, FlingApproach, SuccessListener, FailureListener,
    CancelListener, MessageProvider, DisposeHandle, ValueSwapper, InsetsListener, ValueMapper, PageListener,
    LinkListener, AssetHandler, FlingTarget, SuspendSource {
    /**
     * Set once by every constructor. In this class only toString reads it; every other method
     * trusts the caller to use an instance whose delegate fits.
     */
    val kind: Int
    /**
     * Stays null when the instance is built with the (kind, flag) constructor. Until something
     * assigns it, every cast here to a non-null type fails.
     */
    var delegate: Any? = null
    /**
     * Plain alias of delegate, so writing value replaces the object that every role method casts.
     */
    var value: Any?
        get() = delegate
        set(value) {
            delegate = value
        }

    /**
     * Builds the delegate from the kind alone. Any kind other than 6, 8, 18 or 28 gets a 16-slot
     * RequestVector, so TypedDelegate(3) serves cancelAll and resumeAll.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> {
                val cache = PatternCache()
                // getOrCompilePattern reads and fills this map, always while holding the lock on
                // the cache.
                cache.entries = LruMap(134, 0.75f, true)
                this.delegate = cache
            }
            // The count is 1, so the first of onSuccess, onFailure or onCanceled releases every
            // waiter, and later calls change nothing.
            8 -> this.delegate = CountDownLatch(1)
            // addNode, removeNode and toString for kind 18 use this set, ordered by
            // NodeOrder.byDepth.
            18 -> this.delegate = DepthSortedSet(NodeOrder.byDepth)
            28 -> this.delegate = CopyOnWriteArrayList<Any?>()
            else -> this.delegate = RequestVector(arrayOfNulls<ScrollRequest>(16))
        }
    }

    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * flag is ignored and delegate is left null, so the caller must assign delegate or value
     * before any role method runs.
     */
    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") flag: Boolean) {
        this.kind = kind
    }

    constructor(imageMapper: ImageMapper) {
        this.kind = 14
        this.delegate = imageMapper
    }

    /**
     * Only the first view is kept; the second argument has no effect.
     */
    constructor(first: RecyclerView, @Suppress("UNUSED_PARAMETER") second: RecyclerView) {
        this.kind = 17
        this.delegate = first
    }

    /**
     * config is not read; the attributes come from the fixed builder values below.
     */
    constructor(@Suppress("UNUSED_PARAMETER") config: AudioConfig) {
        this.kind = 12
        val builder = AudioAttributes.Builder()
        val configured = builder.setContentType(0).setFlags(0).setUsage(1)
        val sdkInt = DeviceInfo.sdkInt
        // The two version checks are separate rather than else-if. On SDK 32 and later, both the
        // API 29 and the API 32 steps run on the same builder, in that order.
        if (sdkInt >= 29) {
            AudioAttributesApi29.configure(configured)
        }
        if (sdkInt >= 32) {
            AudioAttributesApi32.configure(configured)
        }
        this.delegate = configured.build()
    }

    constructor(view: View) {
        this.kind = 24
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = ViewControllerApi30(view)
            controller.view = view
            this.delegate = controller
        } else {
            this.delegate = ViewControllerLegacy(view)
        }
    }

    /**
     * Kotlin overload resolution prefers the more specific constructors. A View, ByteSource,
     * ImageMapper or Int argument picks those, so only other types end up as kind 11.
     */
    constructor(conflicting: Any) {
        this.kind = 11
        this.delegate = conflicting
    }

    constructor(stream: ByteSource) {
        this.kind = 23
        // Bytes from the stream are decoded as UTF-8.
        this.delegate = TextReader(stream, Charsets.UTF_8)
    }

    /**
     * A zero velocity returns false without touching any running fling. Otherwise the current
     * scroller animation is aborted first, then the velocity is passed on truncated to Int, e.g.
     * 1234.9f becomes 1234.
     */
    override fun startFling(velocity: Float): Boolean {
        if (velocity == 0f) return false
        stopFling()
        (delegate as NestedScrollView).j(velocity.toInt())
        return true
    }

    /**
     * Runs only on the worker thread and does nothing when the owning config is not enabled. The
     * prefs are updated before the events are logged.
     */
    fun startSession(time: Long) {
        val service = delegate as MeasurementService
        service.checkOnWorkerThread()
        val config = service.owner as MeasurementConfig
        if (!config.isEnabled()) return
        service.prefs().lastActiveTime.set(time)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val logger = service.logger()
        logger.verbose.logValue(elapsedRealtime, "Session started, time")
        // The session id is the start time in whole seconds, e.g. time 12_345_678 ms gives id
        // 12_345. The same id goes into the user property, the prefs and the "_s" event.
        val sessionId = time / 1000
        service.events().setUserProperty(time, sessionId, "auto", "_sid")
        service.prefs().sessionId.set(sessionId)
        service.prefs().newSessionPending.set(false)
        val params = Bundle()
        params.putLong("_sid", sessionId)
        service.events().logEvent(time, params, "auto", "_s")
        // An extra "_ssr" event carrying "_ffr" is logged only when a first referrer has been
        // stored.
        val string = service.prefs().firstReferrer.get()
        if (!TextUtils.isEmpty(string)) {
            val bundle = Bundle()
            bundle.putString("_ffr", string)
            service.events().logEvent(time, bundle, "auto", "_ssr")
        }
    }

    /**
     * Runs a decay animation from initialValue with the fling velocity. The delegate must be the
     * DecaySpec that shapes the slowdown.
     */
    override suspend fun approach(
        scope: ScrollingScope,
        initialValue: Float,
        initialVelocity: Float,
        callback: AnimationCallback,
    ): AnimationResult {
        return FloatAnimations.animateDecay(
            scope,
            initialValue,
            AnimationStates.create(0f, initialVelocity),
            delegate as DecaySpec,
            callback,
        )
    }

    /**
     * Lists the WebView features this listener advertises.
     */
    override fun getSupportedFeatures(): Array<String> =
        arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")

    /**
     * A stored deep-link time of 0 or less means no deferred deep link; recordDeepLink sets a
     * positive time.
     */
    fun hasDeferredDeepLink(): Boolean {
        val prefs = (delegate as MeasurementConfig).prefs
        MeasurementConfig.ensurePrefs(prefs)
        return prefs.deepLinkTime.get() > 0L
    }

    /**
     * Drops the first character, usually the leading slash, so "/fonts/a.ttf" opens asset
     * "fonts/a.ttf". A missing asset gives null instead of an exception. An empty path would make
     * substring(1) throw.
     */
    override fun handle(path: String): InputStream? {
        val p = path.substring(1)
        return try {
            (delegate as AssetManager).open(p)
        } catch (_: IOException) {
            null
        }
    }

    /**
     * Suspends until the stream built over the tracker's state yields its first value, and returns
     * that value.
     */
    override suspend fun collect(): Any? {
        val state = (delegate as StateTracker).state
        return FlowOps.collectFirst(StateStream(state, 0))
    }

    /**
     * An unattached node is reported through AppLogger.fail before the set is changed. The same
     * check guards addNode.
     */
    fun removeNode(n: Node): Boolean {
        if (!n.isAttached()) AppLogger.fail("DepthSortedSet.remove called on an unattached node")
        return (delegate as DepthSortedSet).remove(n)
    }

    fun addNode(n: Node) {
        if (!n.isAttached()) AppLogger.fail("DepthSortedSet.add called on an unattached node")
        (delegate as DepthSortedSet).add(n)
    }

    /**
     * The safe cast makes this a no-op when delegate is null.
     */
    override fun onPageLoading(webView: WebView) {
        (delegate as View?)?.visibility = View.VISIBLE
    }

    /**
     * Expired means more than the configured expiry has passed since the link was stored, e.g.
     * stored at 1000 ms, now 5000 ms and expiry 3000 ms gives 4000 > 3000, so true. With no link
     * stored, the result is always false.
     */
    fun isDeferredDeepLinkExpired(): Boolean {
        if (!hasDeferredDeepLink()) return false
        val config = delegate as MeasurementConfig
        val currentTimeMillis = System.currentTimeMillis()
        val prefs = config.prefs
        MeasurementConfig.ensurePrefs(prefs)
        val elapsed = currentTimeMillis - prefs.deepLinkTime.get()
        return elapsed > config.settings.getLong(null, MeasurementFlags.deepLinkExpiry)
    }

    /**
     * Hides the view once the page has loaded. The contains check stops the marker and version
     * from being appended again on every later page load.
     */
    override fun onPageLoaded(webView: WebView) {
        (delegate as View).visibility = View.GONE
        val string = webView.context.getString(2132017193)
        val userAgentString = webView.settings.userAgentString
        if (!userAgentString.contains("CTWebViewApp")) {
            webView.settings.setUserAgentString(webView.settings.userAgentString + " CTWebViewApp " + string + "/" + "1.47.0")
        }
    }

    /**
     * Cancellation releases the latch just as success or failure does.
     */
    override fun onCanceled() {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * The sign is flipped relative to the view's own vertical scroll factor.
     */
    override fun scrollFactor(): Float = -(delegate as NestedScrollView).verticalScrollFactorCompat

    /**
     * Stores a key as its index plus the field offset and maps the returned previous int back the
     * same way. For example, with values ["A","B","C"] and offset 1, swapping in "C" stores 3, and
     * a previous 2 returns "B". A null previous value returns null.
     */
    override fun swap(target: Any?, newValue: Any?): Any? {
        val keyN = newValue as String
        val mapper = delegate as EnumFieldMapper
        val accessor = mapper.field.accessor
        val keySet = mapper.values
        val idx = accessor.swap(target, keySet.indexOf(keyN) + mapper.field.offset) as Int?
        return if (idx != null) keySet[idx - mapper.field.offset] as String else null
    }

    override fun stopFling() {
        (delegate as NestedScrollView).mScroller.abortAnimation()
    }

    /**
     * The terms and privacy checks must come before the "/help" prefix check, because those links
     * also start with "/help" and would otherwise be named contact_us. Any other link is used as
     * its own name.
     */
    override fun onEvent(titleSlug: String, fullLink: String) {
        val p: String
        val title: String
        if (fullLink.contains("/help/terms-and-conditions")) {
            p = "terms_and_conditions"
            title = titleSlug
        } else if (fullLink.contains("/help/security-privacy")) {
            p = "privacy_policy"
            title = titleSlug
        } else if (fullLink.startsWith("/help")) {
            p = "contact_us"
            title = titleSlug
        } else {
            p = fullLink
            title = titleSlug
        }
        val screen = "onboarding"
        // Locale.ROOT keeps the upper-casing the same on every device locale; the same text goes
        // into the init data and the "title" argument.
        val upper = title.uppercase(Locale.ROOT)
        val data = BottomSheetInitData(Destination.WEBVIEW, screen, upper)
        val bundle = Bundle()
        val titleUpper = title.uppercase(Locale.ROOT)
        bundle.putString("title", titleUpper)
        bundle.putString("link", fullLink)
        bundle.putString("name", p)
        val bottomSheet = AccountBottomSheetFragment()
        // The fragment gets the parcelable "data" plus the title, link and name strings in one
        // arguments bundle. It is shown through the delegate fragment's parent fragment manager.
        val args = Bundle()
        args.putParcelable("data", data)
        args.putAll(bundle)
        bottomSheet.arguments = args
        bottomSheet.dismissListener = null
        bottomSheet.show((delegate as OnBoardingConsentFragment).parentFragmentManager, null)
    }

    /**
     * Runs on the scheduler's worker thread and returns early when the config reports enabled. An
     * empty params bundle produces no URI, so nothing is stored.
     */
    fun recordDeepLink(params: Bundle, screenName: String) {
        val config = delegate as MeasurementConfig
        val scheduler = config.scheduler
        MeasurementConfig.ensureInitialized(scheduler)
        scheduler.checkOnWorkerThread()
        if (config.isEnabled()) return
        val uri: String? = if (params.isEmpty) null else run {
            // An empty screen name becomes "auto", and each bundle key becomes a query parameter,
            // e.g. screen "" with {a="1"} gives "auto?a=1".
            val mappedScreen = screenName.ifEmpty { "auto" }
            val builder = Uri.Builder()
            builder.path(mappedScreen)
            for (key in params.keySet()) {
                builder.appendQueryParameter(key, params.getString(key))
            }
            builder.build().toString()
        }
        if (TextUtils.isEmpty(uri)) return
        val prefs = config.prefs
        MeasurementConfig.ensurePrefs(prefs)
        // The URI and the current time are stored together; hasDeferredDeepLink and
        // isDeferredDeepLinkExpired read this time.
        prefs.deepLinkUri.set(uri)
        MeasurementConfig.ensurePrefs(prefs)
        val currentTimeMillis = System.currentTimeMillis()
        prefs.deepLinkTime.set(currentTimeMillis)
    }

    fun log(level: V4_2, message: String, args: List<*>, isService: Boolean, isInternal: Boolean) {
        val component = delegate as MeasurementComponent
        // Ordinal 0 maps to debug, 1 to an error channel, 4 to a warning channel and 3 to verbose;
        // 2 and anything above 4 map to info. For errors and warnings, isService takes priority
        // over isInternal.
        val channel = when (level.ordinal) {
            0 -> component.logger().debug
            1 -> if (isService) {
                component.logger().serviceError
            } else if (!isInternal) {
                component.logger().error
            } else {
                component.logger().internalError
            }
            4 -> if (isService) {
                component.logger().serviceWarning
            } else if (!isInternal) {
                component.logger().warning
            } else {
                component.logger().internalWarning
            }
            3 -> component.logger().verbose
            else -> component.logger().info
        }
        // Up to three args are logged with the message. With none, or more than three, only the
        // message is logged and the args are dropped.
        when (args.size) {
            1 -> channel.logValue(args[0], message)
            2 -> channel.logPair(message, args[0], args[1])
            3 -> channel.logTriple(message, args[0], args[1], args[2])
            else -> channel.log(message)
        }
    }

    /**
     * Does nothing unless the session has timed out at the current time. The pending flag is set
     * even when the process importance check below stops the session from starting.
     */
    fun onAppForeground() {
        val service = delegate as MeasurementService
        service.checkOnWorkerThread()
        val prefs = service.prefs()
        if (!prefs.isSessionTimedOut(System.currentTimeMillis())) return
        service.prefs().newSessionPending.set(true)
        val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(runningAppProcessInfo)
        if (runningAppProcessInfo.importance != 100) return
        service.logger().verbose.log("Detected application was in foreground")
        startSession(System.currentTimeMillis())
    }

    /**
     * writeByte and writeFloat require a Parcel delegate; writeTypedValue writes through them.
     */
    fun writeByte(value: Byte) {
        (delegate as Parcel).writeByte(value)
    }

    companion object {
        /**
         * The parameter order differs from obtain, which takes isHierarchical before
         * selectionMode; the call reorders them. The result is wrapped as kind 25.
         */
        fun createCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int, isHierarchical: Boolean): TypedDelegate {
            val info = AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, isHierarchical, selectionMode)
            return TypedDelegate(25, info)
        }
    }

    /**
     * Completing the edit and taking the snapshot share one lock on the cache, so no other cache
     * operation can run between them. A missing snapshot gives null.
     */
    fun pollCachedItem(): ResourceHandle? {
        val editor = delegate as CacheEditor
        val cache = editor.cache as app.diskcache.DiskLruCache
        val snapshot = synchronized(cache) {
            editor.complete(true)
            cache.snapshot((editor.entry as DiskCacheEntry).key)
        }
        return if (snapshot != null) ResourceHandle(0, snapshot) else null
    }

    fun writeFloat(value: Float) {
        (delegate as Parcel).writeFloat(value)
    }

    /**
     * After a timeout this marks a new session pending and may flush queued events. It always
     * records time as the last active time, then starts a session whenever one is pending,
     * including a flag left over from an earlier call.
     */
    fun onSessionResumed(time: Long, @Suppress("UNUSED_PARAMETER") isSecondary: Boolean) {
        val service = delegate as MeasurementService
        service.checkOnWorkerThread()
        service.ensureReady()
        if (service.prefs().isSessionTimedOut(time)) {
            service.prefs().newSessionPending.set(true)
            B4_2.a()
            val config = service.owner as MeasurementConfig
            if (config.settings.getBoolean(null, MeasurementFlags.sessionResume)) {
                config.eventDispatcher().flush()
            }
        }
        service.prefs().lastActiveTime.set(time)
        if (service.prefs().newSessionPending.get()) {
            startSession(time)
        }
    }

    /**
     * Writes a type code byte: 1 for type 0x100000000, 2 for 0x200000000, otherwise 0. The float
     * value follows only when the type is non-zero, e.g. type 0x100000000 with value 12 writes
     * byte 1, then 12.0f. A reader must read the float under the same condition.
     */
    fun writeTypedValue(typedValue: Long) {
        val typeBits = TextUnits.type(typedValue)
        var code = 0
        if (!UnitTypes.isSame(typeBits, 0L)) {
            if (UnitTypes.isSame(typeBits, 0x100000000L)) code = 1
            else if (UnitTypes.isSame(typeBits, 0x200000000L)) code = 2
        }
        writeByte(code.toByte())
        if (!UnitTypes.isSame(TextUnits.type(typedValue), 0L)) {
            writeFloat(TextUnits.value(typedValue))
        }
    }

    /**
     * The insets are kept only when the bar fits system windows; otherwise null is stored. The
     * insets are always returned unchanged to the caller.
     */
    override fun onApplyInsets(insets: WindowInsetsState, view: View): WindowInsetsState {
        val appBarLayout = delegate as AppBarLayout
        @Suppress("UNUSED_VARIABLE")
        val viewRegistry = ViewRegistry.entries
        val newInsets = if (appBarLayout.fitsSystemWindows) insets else null
        // The work runs only when the kept insets change. The bar draws only when it has a
        // status-bar foreground and a positive top inset, then lays out again.
        if (!Objects.equals(appBarLayout.lastInsets, newInsets)) {
            appBarLayout.lastInsets = newInsets
            appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.topInset > 0))
            appBarLayout.requestLayout()
        }
        return insets
    }

    /**
     * Only kind 18 forwards to its set; other kinds keep the default object text.
     */
    override fun toString(): String {
        return when (kind) {
            18 -> (delegate as DepthSortedSet).toString()
            else -> super.toString()
        }
    }

    /**
     * Lookup and insert take the lock separately, and compiling happens outside it so other
     * threads are not blocked. Two threads may both compile the same regex; the later put replaces
     * an equivalent Pattern.
     */
    fun getOrCompilePattern(regex: String): Pattern {
        val cache = delegate as PatternCache
        val cached = synchronized(cache) {
            (cache.entries as LruMap).get(regex)
        }
        var pattern = cached as Pattern?
        if (pattern == null) {
            pattern = Pattern.compile(regex)
            val sameCache = delegate as PatternCache
            synchronized(sameCache) {
                (sameCache.entries as LruMap).put(regex, pattern)
            }
        }
        return pattern!!
    }

    /**
     * The continuations are copied out first because cancelling each one may remove its request
     * from the vector during the loop. Each cancel is expected to leave the vector empty; any
     * request still there raises IllegalStateException.
     */
    fun cancelAll(e: CancellationException?) {
        val requests = delegate as RequestVector
        val size = requests.size
        val continuations = arrayOfNulls<CancellableTask>(size)
        for (i in 0 until size) {
            continuations[i] = (requests.content[i] as ScrollRequest).continuation
        }
        for (i in 0 until size) {
            continuations[i]!!.cancel(e)
        }
        if (requests.size != 0) {
            throw IllegalStateException("uncancelled requests present")
        }
    }

    /**
     * Each waiting request is resumed with Unit in order, and the vector is cleared afterwards.
     */
    fun resumeAll() {
        val requests = delegate as RequestVector
        for (i in 0..requests.size - 1) {
            (requests.content[i] as ScrollRequest).continuation.resume(Unit)
        }
        requests.clear()
    }

    /**
     * Quotes the delegate's string form, e.g. a delegate "abc" gives: attempted to overwrite the
     * existing value 'abc'.
     */
    override fun message(): String = "attempted to overwrite the existing value '" + delegate + '\''

    override fun onPostMessage(
        webView: WebView,
        messagePayloadBag: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        jsReplyProxyBag: InvocationHandler,
    ) {
        val webMessage = t0_2.h(WebMessageBoundaryInterface::class.java, messagePayloadBag) as WebMessageBoundaryInterface
        val rawPorts = webMessage.ports
        val ports = arrayOfNulls<PortWrapper>(rawPorts.size)
        for (i in rawPorts.indices) {
            val p = rawPorts[i]
            val port = PortWrapper(2)
            port.boundary = t0_2.h(WebMessagePortBoundaryInterface::class.java, p) as WebMessagePortBoundaryInterface
            ports[i] = port
        }

        // When the payload feature is supported, only string (type 0) and array-buffer (type 1)
        // payloads are accepted; any other type yields null and the message is dropped. Without
        // the feature, the plain data string is used.
        val jsPayload: MessagePayload? = if (BridgeFeatures.messagePayload.isSupported()) {
            val webMessagePayload = t0_2.h(
                WebMessagePayloadBoundaryInterface::class.java,
                webMessage.messagePayload,
            ) as WebMessagePayloadBoundaryInterface
            when (webMessagePayload.type) {
                0 -> MessagePayload(webMessagePayload.asString, 2)
                1 -> MessagePayload(webMessagePayload.asArrayBuffer)
                else -> null
            }
        } else {
            MessagePayload(webMessage.data, 2)
        }

        if (jsPayload != null) {
            val replyProxy: IsomorphicObjectBoundaryInterface =
                t0_2.h(JsReplyProxyBoundaryInterface::class.java, jsReplyProxyBag) as JsReplyProxyBoundaryInterface
            // getOrCreatePeer returns the peer already attached to this reply proxy or creates one
            // with the factory, so repeated messages from one proxy reach the handler with the
            // same ReplyProxy.
            val peer = replyProxy.getOrCreatePeer(PeerFactory(8, replyProxy)) as ReplyProxy
            (delegate as MessageHandler).onMessage(webView, jsPayload, sourceOrigin, isMainFrame, peer)
        }
    }

    /**
     * An answer with a null value maps to null. The image is mapped only when present, and a
     * missing image becomes null.
     */
    override fun map(value: Any?): Any? {
        val surveyAnswer = value as SurveyAnswer
        val title = surveyAnswer.value
        if (title == null) return null

        val header = surveyAnswer.title
        val cta = surveyAnswer.description
        val image = surveyAnswer.image
        return SurveyAnswerData(
            header,
            cta,
            title,
            if (image != null) (delegate as ImageMapper).mapImage(image) else null
        )
    }

    override fun onSuccess(result: Any?) {
        (delegate as CountDownLatch).countDown()
    }

    override fun onFailure(exception: Exception) {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * Cancels the task only while it is still active; on an inactive task this does nothing.
     */
    override fun dispose() {
        val task = delegate as ActiveTask
        if (!task.isActive()) return
        task.cancel(null)
    }

    /** Kind 22 (a search suggestion's click): hands the picked [suggestion] to the callback in delegate. */
    fun callback(suggestion: String) {
        // The delegate must be a function that accepts the suggestion; one with a different
        // parameter type fails only when it is invoked.
        @Suppress("UNCHECKED_CAST")
        (delegate as (Any) -> Unit).invoke(suggestion)
    }
}
