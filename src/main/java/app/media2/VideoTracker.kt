/*
 * Groups several unrelated jobs behind one untyped field, target, and each method casts target to
 * the type it needs, so the constructor used decides which methods can run; any other call fails
 * with a ClassCastException. The analytics methods build feature and content contexts plus a
 * parameter map and hand them to an AnalyticsProvider's tracker. The InputStream methods read
 * big-endian values, fill buffers and skip bytes. The remaining methods cover a compare-and-set
 * state loop, delayed handler dispatch, Gson EnumSet construction, crash handling, copying a
 * stream to a file, and fitting a status bar view to window insets.
 */
package app.media2

import M7.a0_2
import T1.J_2
import T1.h0_2
import T1.i0_2
import T1.j0_2
import T1.k0
import T1.t0_2
import app.analytics.AnalyticsProvider
import analytics.schema.EventSchemas as AnalyticsItemFactory
import app.model2.AlignmentPosition as ComponentPosition
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner as O_2
import androidx.viewpager2.widget.ViewPager2
import app.bridge.r0_2
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.MediaInfo
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import e2.b0_2
import e2.d0_2
import e2.m0_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import app.keyset.F0_2
import app.keyset.Y_2
import app.keyset.h1
import app.keyset.r1_2
import app.keyset.s1_2
import quiz.ContentWidgetListState as TrackedScreen
import app.dispatch.AnalyticsTracker
import tracking.PostedRunnable
import ui.e0_2
import ui.o0_2
import app.web.lisa.LisaMessageHandler as WebMessageHandler

class VideoTracker : x6.a_2, ObjectConstructor<Any>, a6.d_2<Any>, T1.t_2, h1, j6.l_2, k8.d_2, t4.g_2, F0_2,
    oc.c_2<Any>, Y_2, U1.o_2 {

    companion object {
        /**
         * Builds an insertion-ordered map whose four fixed keys are always present, even when
         * their value is null, for example video_content_url when mediaInfo has no video. Optional
         * keys are added only for non-null inputs, and millisecond values are truncated to whole
         * seconds, so a duration of 90500 ms is stored as 90.
         */
        @JvmStatic
        fun buildVideoParams(mediaInfo: MediaInfo, playerState: String, tag: LearnTag?, muted: Boolean?, playerTime: Long?): LinkedHashMap<String, Any?> {
            return linkedMapOf<String, Any?>(
                "logging_id" to "video_player",
                "video_content_url" to mediaInfo.video?.videoSrc,
                "player_state" to playerState,
                "video_content_name" to mediaInfo.title
            ).apply {
                if (tag != null) {
                    put("video_category", tag.name)
                }
                val videoData = mediaInfo.video
                if (videoData != null) put("video_duration", TimeUnit.MILLISECONDS.toSeconds(videoData.duration))
                if (muted != null) put("player_muted", muted)
                if (playerTime != null)
                    put("player_time", TimeUnit.MILLISECONDS.toSeconds(playerTime))
            }
        }

        /**
         * Only two bits of mask are read: bit 16 replaces muted with false and bit 32 replaces
         * playerTime with null. For example, mask 48 sends muted=false and leaves out player_time;
         * all other bits are ignored.
         */
        @JvmStatic
        fun trackVideoEventWithDefaults(video_tracker: VideoTracker, featureName: String, videoState: String, mediaInfo: MediaInfo, learnTag: LearnTag?, muted: Boolean?, playerTime: Long?, callback: O_2?, mask: Int) {
            video_tracker.trackVideoEvent(featureName, videoState, mediaInfo, learnTag, if ((mask and 16) != 0) false else muted, if ((mask and 32) != 0) null else playerTime, callback)
        }

        /**
         * An empty list passes; if the list has any element, whatever R.f_2.e builds from the
         * iterator is thrown.
         */
        @JvmStatic
        fun assertExhausted(items: List<*>) {
            val iterator = items.iterator()
            if (iterator.hasNext()) throw R.f_2.e(iterator)
        }
    }

    constructor()

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * Its runtime type has to match what the called method casts it to, and nothing checks this at
     * construction.
     */
    @JvmField
    var target: Any? = null

    /**
     * Needs target to be an AnalyticsProvider. If that provider has no tracker, the ?. call means
     * nothing is sent and callback is never handed on.
     */
    fun trackVideoEvent(featureName: String, videoState: String, mediaInfo: MediaInfo, learnTag: LearnTag?, muted: Boolean?, playerTime: Long?, callback: O_2?) {
        val previousEvent = AnalyticsItemFactory.featureContext(featureName, "video", ComponentPosition.MAIN.position)
        (target as AnalyticsProvider).tracker?.trackVideo(arrayListOf(previousEvent), callback, buildVideoParams(mediaInfo, videoState, learnTag, muted, playerTime))
    }

    /** A content item seen (app.question.LazyItemContent): a view event named [event] with the item's content context. */
    fun onCount(id: String?, position: Int, source: String, event: String) {
        (target as AnalyticsProvider).tracker.trackView(event, listOf(tracking.contentContext(id.orEmpty(), null, source, false)), null)
    }

    /**
     * Uses the tag name as the feature name and the fixed state "displayed". Because muted and
     * playerTime are null, player_muted and player_time are left out of the map.
     */
    fun trackCarouselEvent(mediaInfo: MediaInfo, learnTag: LearnTag, callback: O_2?) {
        val previousEvent = AnalyticsItemFactory.featureContext(learnTag.name, "carousel", ComponentPosition.MAIN.position)
        (target as AnalyticsProvider).tracker?.trackVideo(arrayListOf(previousEvent), callback, buildVideoParams(mediaInfo, "displayed", learnTag, null, null))
    }

    /**
     * Moves the pager held in target to one past the current item of the view passed in, which may
     * be a different pager. It only moves when that pager's r flag is set, and it reports true
     * either way.
     */
    override fun c(view: View): Boolean {
        val nextPosition: Int = (view as ViewPager2).currentItem + 1
        val viewPager = (target as E4.i_2).d_3 as ViewPager2
        if (viewPager.r) viewPager.c(nextPosition, true)
        return true
    }

    /**
     * Each provider is built from earlier ones, so this order must be kept. helperProvider is a
     * VideoTracker whose target is contextProvider, and its b() later reads the module back out of
     * it. The last provider in the chain becomes target.
     */
    constructor(module: Ff.a_2?) {
        val contextProvider = r0_2(21, module)
        val baseProvider = oc.b_2.a(d3.x_2(contextProvider))
        val derivedProvider = oc.b_2.a(E4.l_2(contextProvider, baseProvider))
        val helperProvider = oc.b_2.a(VideoTracker(contextProvider))
        val combinedProvider = oc.b_2.a(De.e_2(derivedProvider, helperProvider, contextProvider))
        target = oc.b_2.a(com.google.firebase.messaging.g_2(16, combinedProvider))
    }

    constructor(kind: Int) {
        // Kind 11 gives an AtomicBoolean, and any kind other than 8 or 11 gives an sg.b_2, which
        // is what submitDefinition casts to. Kind 8 starts from e2.o0_2.b, a value updateState
        // always replaces.
        this.target = when (kind) {
            8 -> e0_2.b(e2.o0_2.b)
            11 -> AtomicBoolean(false)
            else -> sg.b_2()
        }
    }

    constructor(analyticsProvider: AnalyticsProvider) {
        this.target = analyticsProvider
    }

    /**
     * Needs target to be an o0_2 whose value is an m0_2; otherwise the casts throw.
     */
    fun getState(): m0_2 {
        return (target as o0_2<*>).value as m0_2
    }

    /**
     * These three callbacks do nothing with their arguments.
     */
    override fun i(status: Int, newState: Float) {}

    override fun a(status: Int) {}

    override fun e(status: Int) {}

    /**
     * Both contexts are built from screenName, and the content context uses it for two arguments,
     * with index as the item position. The method returns without tracking if the screen has no
     * analytics provider or that provider has no tracker.
     */
    fun sendAnalyticsEvent(screenName: String, index: Int, componentType: String, componentName: String) {
        val arrayList = arrayListOf(AnalyticsItemFactory.featureContext(screenName, componentType, ComponentPosition.MAIN.position), AnalyticsItemFactory.contentContext(screenName, screenName, componentType, false, index, null, null, null))
        val screen = target as TrackedScreen
        val analytics = screen.analyticsProvider
        if (analytics == null) return
        val tracker = analytics.tracker
        if (tracker == null) return
        tracker.trackInteraction(componentName, null, null, null, arrayList, screen.lifecycleOwner)
    }

    /**
     * Compare-and-set loop: it reads the value, works out the replacement and calls g with both.
     * It repeats whenever g reports failure, which lets a concurrent writer win without the update
     * being lost.
     */
    fun updateState(newState: m0_2) {
        while (true) {
            val stateFlow = target as o0_2<m0_2>
            val prevValue = stateFlow.value
            val current: m0_2 = prevValue

            // Uninitialized and failed states are always replaced; data only by a newer version; a final state stays.
            val next: m0_2 = if (current is d0_2 || current == e2.o0_2.b) {
                newState
            } else if (current is e2.d_2) {
                // A version equal to or below the current one keeps the current value. With
                // current a=3, a new state with a=3 is dropped and one with a=4 replaces it.
                if (newState.a <= current.a) current else newState
            } else if (current is b0_2) {
                current
            } else {
                // Any other state type throws Ig.q_2(0).
                throw Ig.q_2(0)
            }

            if (stateFlow.g(prevValue, next)) break
        }
    }

    /**
     * Cancels only the callbacks and messages posted with runnable as their token, which is how o
     * tags its delayed step.
     */
    override fun j(runnable: n.l_2, obj: n.n_2) {
        ((target as n.f_2).f.removeCallbacksAndMessages(runnable))
    }

    override fun o(runnable: n.l_2, obj: n.n_2) {
        val dispatcher = target as n.f_2
        // A null token clears every pending callback and message on the handler, so at most one
        // scheduled step remains afterwards.
        dispatcher.f.removeCallbacksAndMessages(null)
        val queue = dispatcher.h
        var index = -1
        for (i in queue.indices) {
            // Matches by identity against each queue entry's b. If runnable is absent, the method
            // returns after the clearing above and posts nothing.
            if (runnable === (queue[i] as n.e_2).b) {
                index = i
                break
            }
        }
        if (index == -1) return
        // For the last entry in the queue, next is null and PostedRunnable gets no successor.
        val next = if (index + 1 < queue.size) queue[index + 1] as n.e_2 else null
        // Uses the uptime clock that postAtTime expects; at uptime 10000 the step runs at 10200.
        val delayMs = SystemClock.uptimeMillis() + 200L
        dispatcher.f.postAtTime(PostedRunnable(this, next, obj, runnable, 9), runnable, delayMs)
    }

    fun submitDefinition(definition: gc.f_2) {
        A.w_2.y((target as sg.b_2).a(definition))
    }

    /**
     * Kotlin evaluates the left x() first, so the first byte read becomes the high byte. Bytes
     * 0x01 and 0x02 give 258, and end of stream in either read throws j6.k_2.
     */
    override fun h(): Int = (x().toInt() shl 8) or x().toInt()

    /**
     * Keeps reading because a single read may return fewer bytes than asked for. If 10 bytes are
     * asked for and 4 remain, it returns 4, and only a call that gets no bytes at all at end of
     * stream throws. A request for 0 bytes returns 0.
     */
    override fun v(bytes: ByteArray, numBytes: Int): Int {
        var totalBytesRead = 0
        var lastRead = 0
        while (totalBytesRead < numBytes) {
            lastRead = (target as InputStream).read(bytes, totalBytesRead, numBytes - totalBytesRead)
            if (lastRead == -1) break
            totalBytesRead += lastRead
        }
        if (totalBytesRead == 0 && lastRead == -1) throw j6.k_2()
        return totalBytesRead
    }

    /**
     * skip may return 0 before the end of the stream, so reading one byte tells a pause from the
     * true end. Asking to skip 100 with 30 bytes left returns 30, and a negative count returns 0.
     */
    override fun w(bytes: Long): Long {
        if (bytes < 0) return 0
        var remainingBytes = bytes
        while (remainingBytes > 0) {
            val bytesSkipped: Long = (target as InputStream).skip(remainingBytes)
            if (bytesSkipped <= 0L) {
                if ((target as InputStream).read() == -1) break
                remainingBytes--
            } else {
                remainingBytes -= bytesSkipped
            }
        }
        return bytes - remainingBytes
    }

    /**
     * read gives 0 to 255 or -1, so the Short is never negative.
     */
    override fun x(): Short {
        val byteValue = (target as InputStream).read()
        if (byteValue == -1) throw j6.k_2()
        return byteValue.toShort()
    }

    /**
     * Needs target to be an r0_2 whose b holds an Ff.a_2, as set up for the helper provider in the
     * module constructor.
     */
    override fun b(): Any {
        val state = (target as r0_2).b as Ff.a_2
        return nc.c_2(state.a)
    }

    /**
     * target is the Type Gson asks for, for example EnumSet<TimeUnit>, which yields an empty set.
     * A raw EnumSet, or one whose argument is not a plain Class such as a wildcard, throws
     * JsonIOException.
     */
    override fun construct(): Any {
        val type = target as Type
        if (type !is ParameterizedType) throw JsonIOException("Invalid EnumSet type: ${type.toString()}")
        val actualTypeArgument = type.actualTypeArguments[0]
        if (actualTypeArgument !is Class<*>) throw JsonIOException("Invalid EnumSet type: ${type.toString()}")
        // The element type is erased at runtime, so any enum type satisfies the generic bound here.
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(actualTypeArgument as Class<TimeUnit>)
    }

    /**
     * Locking on p makes concurrent uncaught exceptions go through one at a time. The task built
     * from the time, throwable, thread and settings goes through p.e.j, its result goes to
     * pd.A_2.a, and any exception from that is only logged, never rethrown.
     */
    fun handleUncaughtException(settings: a0_2?, thread: Thread, throwable: Throwable?) {
        val p = target as pd.p_2
        synchronized(p) {
            val msg = "Handling uncaught exception \"$throwable\" from thread ${thread.name}"
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", msg, null)
            }
            val task = p.e.j(pd.m_2(p, System.currentTimeMillis(), throwable, thread, settings))
            try {
                pd.A_2.a(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    override fun g(): Any {
        val p = target as Ac.m_2
        return c6.k_2(p.c as db.g_2, p.d as Me.g_2)
    }

    /**
     * Copies the whole input stream into the file through a buffer taken from the byte-array pool.
     * An IOException yields false, any other Throwable is rethrown, and every path first closes
     * the file stream if one was opened and returns the buffer to the pool.
     */
    override fun f(data: Any?, file: File?, options: a6.j?): Boolean {
        var fos: FileOutputStream? = null
        val inputStream: InputStream = data as InputStream
        val byteArrayPool: H.p_2 = target as H.p_2
        // Asks the pool for a 65536-byte array.
        val buffer: ByteArray = byteArrayPool.d(ByteArray::class.java, 65536) as ByteArray
        try {
            buffer.also { it ->
                fos = FileOutputStream(file)
                while (true) {
                    val bytesRead = inputStream.read(it)
                    if (bytesRead == -1) break
                    fos!!.write(it, 0, bytesRead)
                }
                fos!!.close()
            }
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            if (fos != null) {
                try {
                    fos!!.close()
                } catch (ex: IOException) {}
            }
            byteArrayPool.i(buffer)
            return false
        } catch (th: Throwable) {
            if (fos != null) {
                try {
                    fos!!.close()
                } catch (ex: IOException) {}
            }
            byteArrayPool.i(buffer)
            throw th
        }
        // Any IOException from this close is ignored and does not change the true result.
        try {
            fos!!.close()
        } catch (e: IOException) {}
        byteArrayPool.i(buffer)
        return true
    }

    override fun s(view: WebView, message: Ae.d_2, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: u4.f_2) {
        // Hands the message payload a() and the ThemeSettings held in target to the message
        // handler.
        WebMessageHandler.handleMessage(target as app.theme.ThemeSettings, message.a())
    }

    /**
     * Places the frame layout v below the system bars by setting its margins from the fitted inset
     * bounds. It keeps a separate view C sized to the top inset, may drop the top inset from what
     * is passed on, and then dispatches the result to view.
     */
    override fun t(insets: t0_2, view: View): t0_2 {
        var result = insets
        var insetTop = insets.d()
        val statusBarForegroundView = target as i.w_2
        val insetTop2 = insets.d()
        val frameLayout = statusBarForegroundView.v
        var changed = false
        var visible = false
        if (frameLayout != null && frameLayout.layoutParams is ViewGroup.MarginLayoutParams) {
            val lp = statusBarForegroundView.v.layoutParams as ViewGroup.MarginLayoutParams

            val f = statusBarForegroundView.v.isShown
            if (f) {
                // The two Rects are created once and reused on later inset passes.
                if (statusBarForegroundView.y0 == null) {
                    statusBarForegroundView.y0 = Rect()
                    statusBarForegroundView.z0 = Rect()
                }
                val bounds = statusBarForegroundView.y0

                val contentInsets = statusBarForegroundView.z0
                // t0_2's b, d, c and a supply left, top, right and bottom, the same mapping used
                // when the insets are rebuilt below.
                bounds.set(insets.b(), insets.d(), insets.c(), insets.a())
                val group = statusBarForegroundView.A
                if (Build.VERSION.SDK_INT >= 29) {
                    r1_2.a(group, bounds, contentInsets)
                } else {
                    // The reflective lookup runs only once, because s1_2.a is set first. If the
                    // method is missing, the failure is logged once and later passes skip the
                    // call.
                    if (!s1_2.a) {
                        s1_2.a = true
                        try {
                            val rectClass = Rect::class.java
                            s1_2.b = View::class.java.getDeclaredMethod("computeFitSystemWindows", rectClass, rectClass)
                            if (!s1_2.b.isAccessible) {
                                s1_2.b.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val method = s1_2.b;
                    if (method != null) {
                        try {
                            method.invoke(group, bounds, contentInsets)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }
                val top = bounds.top
                val left = bounds.left
                val right = bounds.right
                val decorGroup = statusBarForegroundView.A
                val rootInsets: t0_2? = J_2.a(decorGroup)
                val insetLeft = rootInsets?.b() ?: 0
                val insetRight = rootInsets?.c() ?: 0
                // changed is set only when a margin really differs, so setLayoutParams runs only
                // then.
                changed = if (lp.topMargin != top || lp.leftMargin != left || lp.rightMargin != right) {
                    lp.topMargin = top
                    lp.leftMargin = left
                    lp.rightMargin = right
                    true
                } else {
                    false
                }
                val context = statusBarForegroundView.k
                // C is created only once, and only while there is a top inset. It starts GONE,
                // with height equal to the top margin and the root insets' left and right as
                // margins, and is added at the end of A.
                if (top > 0 && statusBarForegroundView.C == null) {
                    statusBarForegroundView.C = View(context).apply { visibility = View.GONE }
                    val layoutParams = FrameLayout.LayoutParams(-1, lp.topMargin, 51)
                    layoutParams.leftMargin = insetLeft
                    layoutParams.rightMargin = insetRight
                    statusBarForegroundView.A.addView(statusBarForegroundView.C, -1, layoutParams)
                } else {
                    val view2 = statusBarForegroundView.C
                    if (view2 != null) {
                        val layoutParams2 = view2.layoutParams as ViewGroup.MarginLayoutParams
                        if (layoutParams2.height != lp.topMargin || layoutParams2.leftMargin != insetLeft || layoutParams2.rightMargin != insetRight) {
                            layoutParams2.height = lp.topMargin
                            layoutParams2.leftMargin = insetLeft
                            layoutParams2.rightMargin = insetRight
                            statusBarForegroundView.C.setLayoutParams(layoutParams2)
                        }
                    }
                }
                val view3 = statusBarForegroundView.C
                visible = view3 != null
                // The background colour is chosen only while C exists and is not VISIBLE (0). It
                // picks one of two colour resources from one bit of the window's system UI
                // visibility, and C is made visible further down.
                if (visible && view3.visibility != 0) {
                    val view4 = statusBarForegroundView.C
                    view4.setBackgroundColor(if ((view4.getWindowSystemUiVisibility() and 8192) != 0) context.getColor(2131099654) else context.getColor(2131099653))
                }
                // When H is false and C exists, the top inset is zeroed so it is not applied again
                // below.
                if (!statusBarForegroundView.H && visible) insetTop = 0
            } else {
                // If v is not shown, C will be hidden and any leftover top margin is cleared.
                visible = false
                if (lp.topMargin != 0) {
                    // Reset the top margin
                    lp.topMargin = 0
                    changed = true
                }
            }
            if (changed) statusBarForegroundView.v.setLayoutParams(lp)
        }
        if (statusBarForegroundView.C != null) {
            val view = statusBarForegroundView.C
            view.setVisibility(if (visible) 0 else View.GONE)
        }
        // New insets are built only when the top value changed, using a builder suited to the SDK
        // level. A top of 63 with C present and H false gives insets with top 0 and the same left,
        // right and bottom.
        if (insetTop2 != insetTop) {
            val left = insets.b()
            val right = insets.c()
            val bottom = insets.a()
            val currentSdkInt = Build.VERSION.SDK_INT
            val builder: k0 = if (currentSdkInt >= 30) {
                j0_2(insets)
            } else if (currentSdkInt >= 29) {
                i0_2(insets)
            } else {
                h0_2(insets)
            }
            builder.g(I1.d_2.b(left, insetTop, right, bottom))
            result = builder.b()
        }
        // The platform insets from g() are passed to T1.G_2.b with view. If a different object
        // comes back, it is wrapped with t0_2.h and returned instead.
        val windowInsets = result.g()
        if (windowInsets != null) {
            val dispatchApplyWindowInsets = T1.G_2.b(view, windowInsets)
            if (dispatchApplyWindowInsets != windowInsets) {
                result = t0_2.h(view, dispatchApplyWindowInsets)
            }
        }
        return result
    }
}
