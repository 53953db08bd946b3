/*
 * Holds an abstract drag-callback base class whose companion carries many unrelated static
 * helpers: bitmap sizing, themed attribute lookup, reflective accessibility toggles, hex coding,
 * tagged logging, instant-app detection, number-parser assembly, biometric prompt setup, and
 * Compose functions that drive a composer directly. Subclasses supply the drag, layout and lookup
 * callbacks, and toString switches on kind. The only shared mutable state shown is cachedContext
 * and cachedIsInstantApp, read and written by isInstantApp under the class lock. Several helpers
 * chain into one another: logDebug and logError use getTag, isScrollingForward uses
 * dragGestureDelta, spacePaddedNumberParser uses numberParserForLengths, and both
 * collect*AsStateWithLifecycle variants delegate to collectAsStateWithLifecycle.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util6

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Display
import android.view.View
import android.view.Window
import androidx.activity.SystemBarStyle
import androidx.appcompat.widget.TintTypedArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import util.observeOnce
import kotlinx.coroutines.flow.filterNotNull
import androidx.lifecycle.asLiveData
import app.analytics.AnalyticsProvider as AuthResultListener
import biometric.BiometricAuthCallback
import app.ui.effects.DashedBorderDrawBehind as DashedBorderDraw
import click.ClickWrapper
import com.braze.models.inappmessage.InAppMessageModal
import app.api.DispatchFunction as CouponClickHandler
import couponview.CouponClickAction
import couponview.CouponCompletedEffect
import java.lang.reflect.AccessibleObject
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KCallable
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.javaConstructor
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod
import kotlinx.serialization.descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.SerialDescriptorForNullable
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import observe.LiveDataObserverWrapper
import app.ui.compose.DispatchLambda as ComposableRestart
import app.ui.button.ButtonState as CouponStatus
import theme.AppColors
import widgets.LabelBackgroundDraw
import widgets.LabelRestart
import widgets.ModalImageRestart

/**
 * kind is fixed at construction and only read by toString, where the value 9 routes to the
 * subclass's describe().
 */
abstract class SheetDragCallback(val kind: Int) {

    /**
     * Both drag ranges default to 0 unless a subclass overrides them.
     */
    open fun getViewHorizontalDragRange(child: View?): Int = 0

    open fun getViewVerticalDragRange(): Int = 0

    open fun onViewCaptured(capturedChild: View?, activePointerId: Int) {}

    open fun adjustLayoutInDisplayCutoutMode(window: Window) {}

    /**
     * Only kind 9 asks the subclass for a description; every other kind uses the default Object
     * text, so describe() is never called for them here.
     */
    override fun toString(): String = when (kind) {
        9 -> describe()
        else -> super.toString()
    }

    abstract fun onViewDragStateChanged(state: Int)

    abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)

    abstract fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float)

    abstract fun setUp(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean
    )

    abstract fun tryCaptureView(child: View, pointerId: Int): Boolean

    abstract fun describe(): String

    abstract fun clampViewPositionHorizontal(child: View, left: Int): Int

    abstract fun clampViewPositionVertical(child: View, top: Int): Int

    abstract fun contains(key: M0.h_2): Boolean

    abstract fun get(key: M0.h_2): Any?

    companion object {
        /** [observer] gets the first value [liveData] gives while [owner] is active, then no more. */
        @JvmStatic
        fun <T> observeOnce(liveData: androidx.lifecycle.LiveData<T>, owner: LifecycleOwner, observer: androidx.lifecycle.Observer<T>) =
            liveData.observeOnce(owner, observer)

        /**
         * [observer] gets the first loaded (non-null) value of [flow] while [owner] is active, then
         * no more; a null start value (not read yet) is not handed on.
         */
        @JvmStatic
        fun <T : Any> observeOnce(flow: kotlinx.coroutines.flow.StateFlow<T?>, owner: LifecycleOwner, observer: androidx.lifecycle.Observer<T?>) =
            flow.filterNotNull().asLiveData<T?>().observeOnce(owner, observer)

        // Application context that cachedIsInstantApp was computed for; isInstantApp reuses the
        // cached answer only while the same context object is passed in.
        @JvmField
        var cachedContext: Context? = null

        // Null means no answer is cached; it is written only inside isInstantApp's synchronized
        // block.
        @JvmField
        var cachedIsInstantApp: Boolean? = null

        @JvmField
        var sharedInstance: B0.f_2? = null

        const val NONE = 0

        // Gives a bitmap's byte size, estimating it from dimensions and config when the platform
        // getter throws.
        @JvmStatic
        fun allocationByteCountCompat(bitmap: Bitmap): Int {
            // A recycled bitmap has no size to report, so this is a hard failure rather than an
            // estimate.
            if (bitmap.isRecycled) {
                val message = "Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.width + " x " +
                        bitmap.height + "] + " + bitmap.config
                throw IllegalStateException(message)
            }
            return try {
                bitmap.allocationByteCount
            } catch (e: Exception) {
                // Estimate is width times height times bytes per pixel, e.g. a 100 x 50 RGB_565
                // bitmap gives 5000 pixels times 2, so 10000 bytes.
                val pixels = bitmap.height * bitmap.width
                val config = bitmap.config
                val bytesPerPixel = when {
                    config == Bitmap.Config.ALPHA_8 -> 1
                    config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 -> 2
                    // RGBA_F16 exists only from API 26, so the version check guards the enum
                    // reference; any unlisted config counts as 4 bytes.
                    Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16 -> 8
                    else -> 4
                }
                bytesPerPixel * pixels
            }
        }

        // A nullable descriptor is unwrapped recursively to its original; descriptors that are
        // neither contextual nor a nullable wrapper yield null.
        @JvmStatic
        fun SerialDescriptor.capturedKClass(): KClass<*>? = when (this) {
            is ContextDescriptor -> kClass
            is SerialDescriptorForNullable -> original.capturedKClass()
            else -> null
        }

        // Resolves a color list by resource id first through F1.c_2.c, falling back to the typed
        // array's own value.
        @JvmStatic
        fun getTintColorStateList(context: Context, attributes: TintTypedArray, index: Int): ColorStateList? {
            if (attributes.hasValue(index)) {
                val resourceId = attributes.getResourceId(index, 0)
                // A resource id of 0 means the attribute holds no resource reference, so the
                // lookup by id is skipped.
                if (resourceId != 0) {
                    val list = F1.c_2.c(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            // Reached when the attribute is absent, has no resource id, or the id lookup returned
            // null.
            return attributes.getColorStateList(index)
        }

        // Same resolution order as getTintColorStateList, for a plain TypedArray.
        @JvmStatic
        fun getColorStateList(context: Context, attributes: TypedArray, index: Int): ColorStateList? {
            if (attributes.hasValue(index)) {
                val resourceId = attributes.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = F1.c_2.c(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return attributes.getColorStateList(index)
        }

        // Returns a pixel size, following one level of theme attribute reference before falling
        // back to the typed array.
        @JvmStatic
        fun getDimensionPixelSize(context: Context, attributes: TypedArray, index: Int, defaultValue: Int): Int {
            val value = TypedValue()
            if (attributes.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                // The value points to a theme attribute; resolve it against the current theme
                val themed = context.theme.obtainStyledAttributes(intArrayOf(value.data))
                val dimensionPixelSize = themed.getDimensionPixelSize(0, defaultValue)
                // The styled attributes come from the theme and must be recycled after the single
                // read; the value is copied out first.
                themed.recycle()
                return dimensionPixelSize
            }
            return attributes.getDimensionPixelSize(index, defaultValue)
        }

        // Resolves a drawable by resource id through g0.o_2.x first, then falls back to the typed
        // array's drawable.
        @JvmStatic
        fun getDrawable(context: Context, attributes: TypedArray, index: Int): Drawable? {
            if (attributes.hasValue(index)) {
                val resourceId = attributes.getResourceId(index, 0)
                if (resourceId != 0) {
                    val drawable = g0.o_2.x(context, resourceId)
                    if (drawable != null) {
                        return drawable
                    }
                }
            }
            return attributes.getDrawable(index)
        }

        /** Finds the first semantics node (kind bit 8) of the layout node that merges its descendants. */
        @JvmStatic
        fun outerMergingSemantics(layoutNode: N0.G_2): N0.A0_2? {
            // Starts at layoutNode.F.f and walks forward through the f links; current!! throws if
            // the starting node is null.
            var current: o0.o_2? = layoutNode.F.f as o0.o_2
            var found: o0.o_2? = null
            // The d bits act as a summary of the chain from here on: if bit 8 is clear nothing
            // further can match, so the search is skipped and null is returned.
            if ((current!!.d and 8) != 0) {
                search@ while (current != null) {
                    // Only nodes whose own c bits include 8 are examined as candidates.
                    if ((current.c and 8) != 0) {
                        var candidate: o0.o_2? = current
                        var pending: d0.e_2<o0.o_2>? = null
                        while (candidate != null) {
                            // An N0.A0_2 counts only if s0() is true; one that fails s0() is not
                            // searched further and the next pending node is taken instead.
                            if (candidate is N0.A0_2) {
                                if (candidate.s0()) {
                                    found = candidate
                                    break@search
                                }
                            } else if ((candidate.c and 8) != 0 && candidate is N0.n_2) {
                                var delegate: o0.o_2? = candidate.p
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.c and 8) != 0) {
                                        // The first matching delegate replaces the candidate
                                        // directly; from the second match on, the current
                                        // candidate and each further match are pushed onto pending
                                        // (created lazily, capacity 16) so branches are searched
                                        // depth-first without recursion.
                                        if (++count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (pending == null) {
                                                pending = d0.e_2(arrayOfNulls<o0.o_2>(16))
                                            }
                                            if (candidate != null) {
                                                pending.c(candidate)
                                                candidate = null
                                            }
                                            pending.c(delegate)
                                        }
                                    }
                                    delegate = delegate.f
                                }
                                // Exactly one matching delegate means the loop continues straight
                                // into it without touching pending.
                                if (count == 1) {
                                    continue
                                }
                            }
                            // Otherwise the next candidate comes from N0.f_2.f(pending), which may
                            // be null and ends the inner loop.
                            candidate = N0.f_2.f(pending)
                        }
                    }
                    // Stops when no later node in the chain carries bit 8.
                    if ((current.d and 8) == 0) {
                        break
                    }
                    current = current.f
                }
            }
            return found as N0.A0_2?
        }

        /** Log tags were limited to 23 characters before API 26. */
        @JvmStatic
        fun getTag(name: String): String {
            // Before API 26 the tag is cut to 23 characters; e.g. a 16-character name gives 9 + 16
            // = 25 characters, trimmed to the first 23.
            if (Build.VERSION.SDK_INT < 26) {
                val tag = "TRuntime.".plus(name)
                return if (tag.length > 23) tag.substring(0, 23) else tag
            }
            return "TRuntime.".plus(name)
        }

        @JvmStatic
        fun bg.t_2.setCustomKey(key: String, value: Any?) {
            // Null values are dropped silently; any other value is stored by its toString() text.
            if (value != null) {
                a().N1(key, value.toString())
            }
        }

        @JvmStatic
        fun KCallable<*>.isCallableAccessible(): Boolean {
            // Branch order matters: KMutableProperty must precede KProperty, and the getter and
            // setter branches must precede KFunction, because each later type also matches the
            // earlier, more specific ones.
            when (this) {
                is KMutableProperty<*> -> {
                    // A missing Java member gives null, and null == false is false, so absent
                    // members never make the result false.
                    if (javaField?.isAccessible == false) {
                        return false
                    }
                    if (getter.javaMethod?.isAccessible == false) {
                        return false
                    }
                    if (setter.javaMethod?.isAccessible == false) {
                        return false
                    }
                }
                is KProperty<*> -> {
                    if (javaField?.isAccessible == false) {
                        return false
                    }
                    if (getter.javaMethod?.isAccessible == false) {
                        return false
                    }
                }
                is KProperty.Getter<*> -> {
                    if (property.javaField?.isAccessible == false) {
                        return false
                    }
                    if (javaMethod?.isAccessible == false) {
                        return false
                    }
                }
                is KMutableProperty.Setter<*> -> {
                    if (property.javaField?.isAccessible == false) {
                        return false
                    }
                    if (javaMethod?.isAccessible == false) {
                        return false
                    }
                }
                is KFunction<*> -> {
                    if (javaMethod?.isAccessible == false) {
                        return false
                    }
                    // For functions the member from D0_2.a(this)?.k()?.b() is also checked when it
                    // is an AccessibleObject.
                    val callerMember = meta.descriptor.D0_2.a(this)?.k()?.b() as? AccessibleObject
                    if (callerMember?.isAccessible == false) {
                        return false
                    }
                    if (javaConstructor?.isAccessible == false) {
                        return false
                    }
                }
                else -> throw UnsupportedOperationException("Unknown callable: " + this + " (" + this.javaClass + ")")
            }
            // True means every Java member found for the callable reported accessible.
            return true
        }

        @JvmStatic
        fun isFontScaleAtLeast1_3(context: Context): Boolean {
            return context.resources.configuration.fontScale >= 1.3f
        }

        @JvmStatic
        fun isHardware(config: Bitmap.Config?): Boolean {
            // Config.HARDWARE exists only from API 26, so the version test short-circuits before
            // the enum is compared.
            return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
        }

        // Answers whether the app runs as an instant app, caching the result per application
        // context.
        @JvmStatic
        fun isInstantApp(context: Context): Boolean {
            // The class lock guards both cache fields, so concurrent callers see a matching
            // context and value pair.
            synchronized(SheetDragCallback::class.java) {
                val applicationContext = context.applicationContext
                val cached = cachedContext
                if (cached != null) {
                    val cachedValue = cachedIsInstantApp
                    // Identity comparison: a different application context object forces
                    // recomputation even if equal by value.
                    if (cachedValue != null && cached === applicationContext) {
                        return cachedValue
                    }
                }
                // The cached value is cleared before recomputing so a failure below does not leave
                // a stale answer paired with a new context.
                cachedIsInstantApp = null
                // When kb.c_2.e() is true the package manager is asked; otherwise the presence of
                // the runtime class on the context's class loader decides.
                if (kb.c_2.e()) {
                    cachedIsInstantApp = applicationContext.packageManager.isInstantApp
                } else {
                    cachedIsInstantApp = try {
                        context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                        true
                    } catch (e: ClassNotFoundException) {
                        false
                    }
                }
                // The context is recorded only after a value is computed, and the !! below relies
                // on both branches having set it.
                cachedContext = applicationContext
                return cachedIsInstantApp!!
            }
        }

        @JvmStatic
        fun isScrollingForward(pagerState: J.E_2): Boolean {
            val reverseLayout = pagerState.k().h
            val delta = dragGestureDelta(pagerState)
            // Forward when the delta is positive with reversed layout, or not positive with normal
            // layout; e.g. normal layout with delta -5f or 0f gives true, reversed layout with 0f
            // gives false.
            return delta > 0.0f && reverseLayout || !(dragGestureDelta(pagerState) > 0.0f) && !reverseLayout
        }

        // Registers with e(...) a LiveDataObserverWrapper that holds both the observer and this
        // live data, rather than the bare observer.
        @JvmStatic
        fun <T> androidx.lifecycle.j<T>.observeWrapped(lifecycleOwner: LifecycleOwner, observer: androidx.lifecycle.d0_2<T>) {
            e(lifecycleOwner, LiveDataObserverWrapper(observer, this))
        }

        // Reads d().c() into a byte array and returns a new Jf.f_2 built from the call's a, c()
        // and d() plus those bytes.
        @JvmStatic
        suspend fun save(call: Jf.c_2): Jf.f_2 {
            val content: io.ktor.utils.io.n_2 = call.d().c()
            val bytes = Ji.j.h(fb.l_2.I(content) as Ji.i_2)
            return Jf.f_2(call.a, call.c(), call.d(), bytes)
        }

        @JvmStatic
        fun KCallable<*>.makeCallableAccessible() {
            // Mirrors isCallableAccessible: same branch order and same members, each set
            // accessible where present, with unknown callable kinds rejected.
            when (this) {
                is KMutableProperty<*> -> {
                    javaField?.isAccessible = true
                    getter.javaMethod?.isAccessible = true
                    setter.javaMethod?.isAccessible = true
                }
                is KProperty<*> -> {
                    javaField?.isAccessible = true
                    getter.javaMethod?.isAccessible = true
                }
                is KProperty.Getter<*> -> {
                    property.javaField?.isAccessible = true
                    javaMethod?.isAccessible = true
                }
                is KMutableProperty.Setter<*> -> {
                    property.javaField?.isAccessible = true
                    javaMethod?.isAccessible = true
                }
                is KFunction<*> -> {
                    javaMethod?.isAccessible = true
                    val callerMember = meta.descriptor.D0_2.a(this)?.k()?.b() as? AccessibleObject
                    callerMember?.isAccessible = true
                    javaConstructor?.isAccessible = true
                }
                else -> throw UnsupportedOperationException("Unknown callable: " + this + " (" + this.javaClass + ")")
            }
        }

        // From API 35 and from API 30 two different J1.b_2 calls are used; older versions edit the
        // decor view's system UI flags directly.
        @JvmStatic
        fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 35) {
                J1.b_2.f(window, decorFitsSystemWindows)
            } else if (sdk >= 30) {
                J1.b_2.e(window, decorFitsSystemWindows)
            } else {
                val decorView = window.decorView
                val systemUiVisibility = decorView.systemUiVisibility
                // 0x700: layout-stable, layout-hide-navigation and layout-fullscreen flags
                decorView.systemUiVisibility =
                    if (decorFitsSystemWindows) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
            }
        }

        @JvmStatic
        fun View.gone() {
            visibility = View.GONE
        }

        // Builds and throws the null-check error for a numbered argument or return value; indexes
        // 7 and 10 are return values, all others are parameters.
        @JvmStatic
        fun reportNull(index: Int) {
            // Return-value failures use a two-slot message; e.g. index 7 yields "@NotNull method
            // kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure.getOutType must
            // not return null".
            val format = if (index != 7 && index != 10) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            // The array has only 2 slots for 7 and 10, which is why the third when leaves args[2]
            // untouched for them.
            val args = arrayOfNulls<Any>(if (index != 7 && index != 10) 3 else 2)
            args[0] = when (index) {
                1, 3, 18, 20 -> "supertype"
                4 -> "typeCheckingProcedureCallbacks"
                5, 8, 23 -> "parameter"
                6, 9 -> "argument"
                7, 10 -> "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure"
                11 -> "type1"
                12 -> "type2"
                13 -> "typeParameter"
                14 -> "typeArgument"
                15 -> "typeParameterVariance"
                16 -> "typeArgumentVariance"
                21 -> "subtypeArgumentProjection"
                22 -> "supertypeArgumentProjection"
                else -> "subtype"
            }
            args[1] = when (index) {
                7 -> "getOutType"
                10 -> "getInType"
                else -> "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure"
            }
            when (index) {
                5, 6 -> args[2] = "getOutType"
                7, 10 -> {}
                8, 9 -> args[2] = "getInType"
                11, 12 -> args[2] = "equalTypes"
                13, 14, 15, 16 -> args[2] = "getEffectiveProjectionKind"
                17, 18 -> args[2] = "isSubtypeOf"
                19, 20 -> args[2] = "checkSubtypeForTheSameConstructor"
                21, 22, 23 -> args[2] = "capture"
                else -> args[2] = "findCorrespondingSupertype"
            }
            val message = String.format(format, *args)
            // Parameter cases throw IllegalArgumentException; e.g. index 11 gives "Argument for
            // @NotNull parameter 'type1' of
            // kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure.equalTypes must
            // not be null", while 7 and 10 throw IllegalStateException.
            throw if (index != 7 && index != 10) IllegalArgumentException(message) else IllegalStateException(message)
        }

        @JvmStatic
        fun spacePaddedNumberParser(
            minDigits: Int?,
            maxDigits: Int?,
            spacePadding: Int?,
            setter: Hi.a_2,
            name: String,
            withMinus: Boolean
        ): Hi.q_2 {
            // Lengths include the minus sign when withMinus is set; minDigits defaults to 1 and a
            // null maxDigits means no upper bound.
            var minLength = (minDigits ?: 1) + (if (withMinus) 1 else 0)
            val maxLength: Int
            if (maxDigits != null) {
                maxLength = if (withMinus) maxDigits + 1 else maxDigits
            } else {
                maxLength = Int.MAX_VALUE
            }
            val padding = spacePadding ?: 0
            // Padding can only widen the field up to maxLength, so the space-padded variants stop
            // at whichever of the two is smaller.
            val spaceLimit = Math.min(maxLength, padding)
            // With no room for padding, a single parser spanning minLength to maxLength is
            // returned.
            if (minLength >= spaceLimit) {
                return numberParserForLengths(withMinus, setter, name, minLength, maxLength)
            }
            // Trace for minDigits 1, maxDigits null, spacePadding 3, no minus: start with a parser
            // for exactly 1 character.
            var result = numberParserForLengths(withMinus, setter, name, minLength, minLength)
            // Each step adds one to minLength and builds an Hi.q_2 whose second list holds a
            // parser for exactly that length and a one-space piece joined before the previous
            // result; the trace adds steps for lengths 2 and 3.
            while (minLength < spaceLimit) {
                minLength++
                val exactLength = numberParserForLengths(withMinus, setter, name, minLength, minLength)
                val spaced = com.bumptech.glide.e_2.G(
                    listOf(Hi.q_2(listOf(Hi.s_2(" ")), emptyList()), result)
                )
                result = Hi.q_2(emptyList(), listOf(exactLength, spaced))
            }
            // Padding wider than maxLength is covered by prefixing the missing count of spaces,
            // e.g. padding 5 with maxLength 3 prefixes two spaces.
            if (padding > maxLength) {
                val spaces = kotlin.text.u_2.l(padding - maxLength, " ")
                result = com.bumptech.glide.e_2.G(
                    listOf(Hi.q_2(listOf(Hi.s_2(spaces)), emptyList()), result)
                )
            } else if (padding != maxLength) {
                // When padding is below maxLength, lengths from padding + 1 up to maxLength are
                // added as a further choice; in the trace that is 4 up to Int.MAX_VALUE.
                result = Hi.q_2(
                    emptyList(),
                    listOf(numberParserForLengths(withMinus, setter, name, padding + 1, maxLength), result)
                )
            }
            return result
        }

        @JvmStatic
        fun CouponCodeSection(
            code: String,
            modifier: o0.p_2,
            onCouponClick: CouponClickHandler,
            composer: b0.l_2,
            changed: Int
        ) {
            val composerImpl = composer as b0.p_2
            composerImpl.V(-900448157)
            // The low bits of changed describe code; if the caller left them unset, the composer
            // compares code and marks 4 for changed or 2 for unchanged.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(code)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(onCouponClick)) 256 else 128)
            }
            // 0x93 == 146 means code, modifier and onCouponClick are all marked unchanged; with
            // composerImpl.x() also true, N() is called and nothing is emitted.
            if ((dirty and 0x93) == 146 && composerImpl.x()) {
                composerImpl.N()
            } else {
                composerImpl.T(1474921073)
                // The coupon status is created once with ENABLED and reused on every later pass
                // through this slot.
                var rememberedState = composerImpl.H()
                val empty = b0.k_2.a
                if (rememberedState == empty) {
                    rememberedState = b0.b_2.r(CouponStatus.ENABLED)
                    composerImpl.e0(rememberedState)
                }
                val couponState = rememberedState as app.bridge.Z_2
                composerImpl.p(false)
                val isComplete = couponState.value == CouponStatus.COMPLETE
                val fullWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                val spacing = 8f
                val borderColor = AppColors.borderColor
                val bordered = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.ui.draw.a_2.a(fullWidth, DashedBorderDraw(1f, 0f, spacing, 4f, borderColor)),
                    16f
                )
                composerImpl.T(1474932481)
                // The click lambda is rebuilt when isComplete differs from last time or
                // onCouponClick is marked changed (0x380 bits equal 256); otherwise the stored
                // instance is reused.
                val invalid = composerImpl.h(isComplete) or ((dirty and 0x380) == 256)
                var rememberedClick = composerImpl.H()
                if (invalid || rememberedClick == empty) {
                    rememberedClick = CouponClickAction(0, onCouponClick, couponState, isComplete)
                    composerImpl.e0(rememberedClick)
                }
                val onClick = rememberedClick as Function0<*>
                composerImpl.p(false)
                // The dashed border and 16f padding come before clickable in the chain, so the
                // whole bordered area is the touch target.
                val clickable = androidx.compose.foundation.a_2.d(bordered, false, null, ClickWrapper.wrap(onClick), 7)
                val verticalAlignment = o0.c_2.k
                val rowPolicy = F.k0.a(F.n_2.a, verticalAlignment, composerImpl, 48)
                val compoundKey = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = o0.a_2.d(composerImpl, clickable)
                val constructor = N0.j.b
                composerImpl.X()
                // A new node is created on first composition; otherwise the existing one is reused
                // before the policy, locals and modifier are written into it.
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.h0()
                }
                b0.b_2.w(composerImpl, rowPolicy, N0.j.f)
                b0.b_2.w(composerImpl, localMap, N0.j.e)
                val setCompositeKeyHash = N0.j.g
                // The composite key hash is written only on first creation or when the stored
                // value differs from compoundKey.
                if (composerImpl.O || composerImpl.H() != compoundKey) {
                    y.a_2.j(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
                }
                b0.b_2.w(composerImpl, materialized, N0.j.d)
                val baseModifier = o0.m_2.a
                F0.c_2.b(code, F.n0_2.a(baseModifier, 1.0f), null, 0L, 0, 0, composerImpl, dirty and 0xe, 60)
                // The label resource differs between the completed and the not completed state;
                // the same label is used as the icon's description and as the visible text.
                val label = com.google.crypto.tink.shaded.protobuf.t0_2.C(
                    composerImpl,
                    if (isComplete) 2132017332 else 2132017333
                )
                val iconModifier = androidx.compose.foundation.layout.a_2.n(baseModifier, 0.0f, 0.0f, spacing, 0.0f, 11)
                X.u0_2.a(F0.c_2.J(2131231100, composerImpl, 0), label, iconModifier, AppColors.iconTint, composerImpl, 384)
                com.google.crypto.tink.shaded.protobuf.t0_2.c(label, null, 0L, 0, 1, 0, composerImpl, 24576, 46)
                composerImpl.p(true)
                // The effect is only started in the COMPLETE state and is created once; it
                // receives couponState, so it can act on the status.
                if (couponState.value == CouponStatus.COMPLETE) {
                    composerImpl.T(1474957914)
                    var rememberedEffect = composerImpl.H()
                    if (rememberedEffect == empty) {
                        rememberedEffect = CouponCompletedEffect(couponState, null)
                        composerImpl.e0(rememberedEffect)
                    }
                    val effect = rememberedEffect as Function2<*, *, *>
                    composerImpl.p(false)
                    b0.b_2.e(composerImpl, Unit, effect)
                }
            }
            // When a scope exists, it is given a ComposableRestart holding the original arguments
            // and changed, so the same call can be repeated later.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ComposableRestart(changed, 2, code, modifier, onCouponClick)
            }
        }

        @JvmStatic
        fun numberParserForLengths(
            withMinus: Boolean,
            setter: Hi.a_2,
            name: String,
            minLength: Int,
            maxLength: Int
        ): Hi.q_2 {
            // The field must allow at least one character besides the optional sign.
            check(maxLength >= (if (withMinus) 1 else 0) + 1)
            val signLength = if (withMinus) 1 else 0
            val operations = buildList {
                // With a minus the sign is a separate literal piece and the digit piece gets
                // lengths reduced by one, e.g. lengths 3 to 5 become "-" followed by 2 to 4
                // digits.
                if (withMinus) {
                    add(Hi.s_2("-"))
                }
                add(Hi.i_2(listOf(Hi.y_2(minLength - signLength, maxLength - signLength, setter, name, withMinus))))
            }
            return Hi.q_2(operations, emptyList())
        }

        @JvmStatic
        fun inAppMessageImage(inAppMessage: InAppMessageModal, modifier: o0.p_2, composer: b0.l_2, changed: Int) {
            val composerImpl = composer as b0.p_2
            composerImpl.V(-1688273282)
            // Same change tracking as CouponCodeSection, but the message uses i(...) and only two
            // parameters are tracked, so 0x13 == 18 means both unchanged.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.i(inAppMessage)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val imageUrl = inAppMessage.imageUrl
                val header = inAppMessage.header
                val contentScale = L0.i_2.b
                val requestTransform = Y5.a_2.a_3
                val placeholderPainter = A0.b_2(AppColors.placeholderColor)
                val placeholder = Y5.z_2(placeholderPainter)
                val errorPainter = A0.b_2(AppColors.errorColor)
                // The modifier's change bits are moved into the slot for the third argument:
                // (dirty shl 3) and 0x380 turns modifier's 0x10 unchanged mark into 0x80.
                Y5.a_2.a(
                    imageUrl, header, modifier, null, contentScale, 0.0f, null, placeholder, Y5.z_2(errorPainter),
                    requestTransform, null, composerImpl, ((dirty shl 3) and 0x380) or 0x30006000, 0, 1128
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ModalImageRestart(changed, 1, inAppMessage, modifier)
            }
        }

        // Same forward search as outerMergingSemantics, but the first N0.A0_2 found is accepted
        // without the s0() test.
        @JvmStatic
        fun semanticsNode(layoutNode: N0.G_2, mergingEnabled: Boolean): V0.m_2 {
            // Both current!! here and found!! below throw NullPointerException when the start node
            // or any matching node is missing.
            var current: o0.o_2? = layoutNode.F.f as o0.o_2
            var found: o0.o_2? = null
            // 8 is the semantics node kind
            if ((current!!.d and 8) != 0) {
                search@ while (current != null) {
                    if ((current.c and 8) != 0) {
                        var candidate: o0.o_2? = current
                        var pending: d0.e_2<o0.o_2>? = null
                        while (candidate != null) {
                            if (candidate is N0.A0_2) {
                                found = candidate
                                break@search
                            }
                            if ((candidate.c and 8) != 0 && candidate is N0.n_2) {
                                var delegate: o0.o_2? = candidate.p
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.c and 8) != 0) {
                                        if (++count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (pending == null) {
                                                pending = d0.e_2(arrayOfNulls<o0.o_2>(16))
                                            }
                                            if (candidate != null) {
                                                pending.c(candidate)
                                                candidate = null
                                            }
                                            pending.c(delegate)
                                        }
                                    }
                                    delegate = delegate.f
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            candidate = N0.f_2.f(pending)
                        }
                    }
                    if ((current.d and 8) == 0) {
                        break
                    }
                    current = current.f
                }
            }
            val node = found!!.a
            // layoutNode.x() is used when non-null, otherwise a fresh V0.j() is used.
            val configuration = layoutNode.x() ?: V0.j()
            return V0.m_2(node, mergingEnabled, layoutNode, configuration)
        }

        @JvmStatic
        fun textWithIcon(changed: Int, composer: b0.l_2, txt: String, modifier: o0.p_2) {
            val composerImpl = composer as b0.p_2
            composerImpl.V(1906442689)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(txt)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.N()
            } else {
                // Builds a box with the text and an icon, skipping work on the same rule as
                // inAppMessageImage when both parameters are unchanged.
                val boxPolicy = F.u_2.e(o0.c_2.g, false)
                val compoundKey = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = o0.a_2.d(composerImpl, modifier)
                val constructor = N0.j.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.h0()
                }
                b0.b_2.w(composerImpl, boxPolicy, N0.j.f)
                b0.b_2.w(composerImpl, localMap, N0.j.e)
                val setCompositeKeyHash = N0.j.g
                if (composerImpl.O || composerImpl.H() != compoundKey) {
                    y.a_2.j(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
                }
                b0.b_2.w(composerImpl, materialized, N0.j.d)
                // Only the start side gets 10f padding; the background draw is applied to that
                // padded area before the 16f inner padding.
                val padded = androidx.compose.foundation.layout.a_2.n(o0.m_2.a, 10f, 0.0f, 0.0f, 0.0f, 14)
                composerImpl.T(-329228545)
                // The background draw has no keys, so it is created on the first pass and reused
                // for the life of this slot.
                var rememberedDraw = composerImpl.H()
                if (rememberedDraw == b0.k_2.a) {
                    rememberedDraw = LabelBackgroundDraw(0)
                    composerImpl.e0(rememberedDraw)
                }
                val drawBackground = rememberedDraw as Function1<*, *>
                composerImpl.p(false)
                // Only the txt change bits (dirty and 0xe) are passed on to the text call.
                android.support.v4.media.session.b_2.d(
                    txt,
                    androidx.compose.foundation.layout.a_2.j(androidx.compose.ui.draw.a_2.a(padded, drawBackground), 16f),
                    null, 0L, 0, 0, null, composerImpl, dirty and 0xe, 124
                )
                a.a_2.c(F0.c_2.J(2131231202, composerImpl, 0), null, null, null, null, 0.0f, null, composerImpl, 48, 124)
                composerImpl.p(true)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = LabelRestart(txt, modifier, changed, 0)
            }
        }

        @JvmStatic
        fun Encoder.checkJsonEncoder() {
            if ((this as? JsonEncoder) == null) {
                throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + this::class
                )
            }
        }

        // Writes count question marks separated by commas, e.g. 3 gives "?,?,?"; zero or a
        // negative count appends nothing.
        @JvmStatic
        fun appendPlaceholders(count: Int, builder: StringBuilder) {
            for (i in 0 until count) {
                builder.append("?")
                // The comma is skipped after the last mark so no trailing separator is left.
                if (i < count - 1) {
                    builder.append(",")
                }
            }
        }

        @JvmStatic
        fun Decoder.asJsonDecoder(): JsonDecoder {
            // A non-JSON decoder fails with the runtime class named in the message.
            return this as? JsonDecoder ?: throw IllegalStateException(
                "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + this::class
            )
        }

        @JvmStatic
        fun collectAsStateWithLifecycle(
            flow: ui.h_2<*>,
            initialValue: Any?,
            lifecycle: Lifecycle,
            minActiveState: Lifecycle.State,
            context: CoroutineContext,
            composer: b0.l_2,
            changed: Int
        ): app.bridge.Z_2 {
            // The four keys decide when the collecting effect restarts.
            val keys = arrayOf<Any?>(flow, lifecycle, minActiveState, context)
            val composerImpl = composer as b0.p_2
            val lifecycleChanged = composerImpl.i(lifecycle)
            // Recomputed when the lifecycle, context or flow is marked changed, or when the
            // minActiveState bits are unset and the value compares different or are marked 2048.
            val invalid = ((((changed and 0x1c00) xor 0xc00) > 2048 && composerImpl.g(minActiveState)) ||
                    (changed and 0xc00) == 2048) or lifecycleChanged or composerImpl.i(context) or composerImpl.i(flow)
            var rememberedProducer = composerImpl.H()
            val empty = b0.k_2.a
            // The producer lambda is rebuilt only when one of those inputs changed, or on first
            // use.
            if (invalid || rememberedProducer == empty) {
                rememberedProducer = E2.d_2(lifecycle, minActiveState, context, flow, null)
                composerImpl.e0(rememberedProducer)
            }
            val producer = rememberedProducer as Function2<*, *, *>
            // The state is made once from initialValue and never reset, so after a restart it
            // keeps the last value until the new producer writes.
            var rememberedState = composerImpl.H()
            if (rememberedState == empty) {
                rememberedState = b0.b_2.r(initialValue)
                composerImpl.e0(rememberedState)
            }
            val state = rememberedState as app.bridge.Z_2
            val effectKeys = keys.copyOf(4)
            val producerChanged = composerImpl.i(producer)
            var rememberedEffect = composerImpl.H()
            // The effect wrapper is renewed only when the producer instance changed, so it always
            // holds the current producer.
            if (producerChanged || rememberedEffect == empty) {
                rememberedEffect = app.bridge.Q0_2(producer, state, null)
                composerImpl.e0(rememberedEffect)
            }
            // Runs the effect keyed on the four inputs, with the remembered producer writing into
            // state.
            b0.b_2.g(effectKeys, rememberedEffect as Function2<*, *, *>, composerImpl)
            return state
        }

        @JvmStatic
        fun collectFlowAsStateWithLifecycle(flow: ui.h_2<*>, initialValue: Any?, composer: b0.l_2, changed: Int): app.bridge.Z_2 {
            val localLifecycleOwner: b0.o0_2 = E2.f_2.a
            val lifecycleOwner = (composer as b0.p_2).k(localLifecycleOwner) as LifecycleOwner
            val minActiveState = Lifecycle.State.STARTED
            val context = EmptyCoroutineContext
            // Collects while the lifecycle is at least STARTED with an empty coroutine context,
            // keeping the flow and initial value change bits and passing higher bits through.
            return collectAsStateWithLifecycle(
                flow, initialValue, lifecycleOwner.lifecycle, minActiveState, context, composer,
                (changed and 0xe) or (((changed shr 3) and 8) shl 3) or (changed and 0x70) or
                        (changed and 0x1c00) or (changed and 0xe000)
            )
        }

        @JvmStatic
        fun collectStateFlowAsStateWithLifecycle(flow: ui.X_2<*>, composer: b0.l_2, changed: Int): app.bridge.Z_2 {
            val localLifecycleOwner: b0.o0_2 = E2.f_2.a
            val lifecycleOwner = (composer as b0.p_2).k(localLifecycleOwner) as LifecycleOwner
            val minActiveState = Lifecycle.State.STARTED
            val context = EmptyCoroutineContext
            val stateFlow = flow as ui.o0_2<Any?>
            // The current value of the state flow is the initial value, so the first frame shows
            // it before collection starts.
            val value = stateFlow.value
            val lifecycle = lifecycleOwner.lifecycle
            val shifted = changed shl 3
            return collectAsStateWithLifecycle(
                stateFlow, value, lifecycle, minActiveState, context, composer,
                (changed and 0xe) or (shifted and 0x1c00) or (shifted and 0xe000)
            )
        }

        @JvmStatic
        fun createBiometricPrompt(
            activity: Fragment,
            authListener: AuthResultListener?,
            processSuccess: Function1<Any?, Unit>
        ): Zd.f_2 {
            val context = activity.requireContext()
            val executor: Executor?
            if (Build.VERSION.SDK_INT >= 28) {
                executor = F1.b_2.a(context)
            } else {
                val handler = Handler(context.mainLooper)
                executor = O1.e_2(handler, 0)
            }
            val callback = BiometricAuthCallback(authListener, processSuccess)
            val prompt = Zd.f_2(23, false)
            // The null check runs after the prompt object exists but before any view model or
            // lifecycle wiring.
            if (executor == null) {
                throw IllegalArgumentException("Executor must not be null.")
            }
            val hostActivity: FragmentActivity? = activity.activity
            val childFragmentManager = activity.childFragmentManager
            val viewModel: s.v_2?
            if (hostActivity != null) {
                val provider = Me.g_2(
                    hostActivity.viewModelStore,
                    hostActivity.defaultViewModelProviderFactory,
                    hostActivity.defaultViewModelCreationExtras
                )
                val modelClass: KClass<s.v_2> = s.v_2::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key matches the default key format of androidx ViewModelProvider, so the
                // same instance is shared with other default lookups of that class.
                viewModel = provider.j(
                    modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(qualifiedName)
                ) as s.v_2
            } else {
                viewModel = null
            }
            if (viewModel != null) {
                activity.lifecycle.addObserver(s.r_2(viewModel))
            }
            // The prompt keeps the fragment's child fragment manager, and the view model holds the
            // executor and the callback that receives results.
            prompt.b = childFragmentManager
            if (viewModel != null) {
                viewModel.a = executor
                viewModel.b = callback
            }
            return prompt
        }

        @JvmStatic
        fun createPromptInfo(activity: FragmentActivity): Ab.R0_2 {
            val title = activity.getString(2132017216)
            val negativeText = activity.getString(2132017261)
            // The title must be non-empty in every case.
            if (TextUtils.isEmpty(title)) {
                throw IllegalArgumentException("Title must be set and non-empty.")
            }
            // 255 is the weak biometric authenticator set
            val deviceCredentialAllowed = gc.d_2.z(255)
            // Negative text is required unless device credential is allowed, and forbidden when it
            // is, so exactly one of the two must hold.
            if (TextUtils.isEmpty(negativeText) && !deviceCredentialAllowed) {
                throw IllegalArgumentException("Negative text must be set and non-empty.")
            }
            if (!TextUtils.isEmpty(negativeText) && deviceCredentialAllowed) {
                throw IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.")
            }
            return Ab.R0_2(13, title, negativeText, false)
        }

        @JvmStatic
        fun logDebug(name: String, format: String, arg: Any?) {
            val tag = getTag(name)
            // isLoggable is checked first so the message is only formatted when the tag is enabled
            // at debug level.
            if (Log.isLoggable(tag, Log.DEBUG)) {
                Log.d(tag, String.format(format, arg))
            }
        }

        @JvmStatic
        fun decodeHex(hex: String): ByteArray {
            // Odd lengths are rejected before decoding, since each byte needs two characters.
            if (hex.length % 2 != 0) {
                throw IllegalArgumentException("Expected a string of even length")
            }
            val size = hex.length / 2
            val bytes = ByteArray(size)
            for (i in 0 until size) {
                val position = i * 2
                val high = Character.digit(hex[position], 16)
                val low = Character.digit(hex[position + 1], 16)
                // Character.digit returns -1 for a non-hex character, which rejects the whole
                // input.
                if (high == -1 || low == -1) {
                    throw IllegalArgumentException("input is not hexadecimal")
                }
                // Upper and lower case are both accepted; e.g. "a3" gives 10 * 16 + 3 = 163,
                // stored as the byte -93.
                bytes[i] = (high * 16 + low).toByte()
            }
            return bytes
        }

        /** Whether the default display is HDR and supports Dolby Vision (HDR type 1). */
        @JvmStatic
        fun hasDolbyVisionDisplay(context: Context): Boolean {
            val displayManager = context.getSystemService("display") as DisplayManager?
            val display: Display? = displayManager?.getDisplay(0)
            // Displays that report no HDR are treated as lacking it without reading their
            // capabilities.
            if (display != null && display.isHdr) {
                val supportedHdrTypes = display.hdrCapabilities.supportedHdrTypes
                for (type in supportedHdrTypes) {
                    if (type == 1) {
                        return true
                    }
                }
                return false
            }
            return false
        }

        @JvmStatic
        fun dragGestureDelta(pagerState: J.E_2): Float {
            // Uses u0.b_2.d on pagerState.o() for a horizontal pager and u0.b_2.e for any other
            // orientation.
            return if (pagerState.k().e == C.e0_2.Horizontal) u0.b_2.d(pagerState.o()) else u0.b_2.e(pagerState.o())
        }

        @JvmStatic
        fun logError(name: String, message: String, e: Exception?) {
            val tag = getTag(name)
            if (Log.isLoggable(tag, Log.ERROR)) {
                // The exception may be null and is passed to Log.e unchanged.
                Log.e(tag, message, e)
            }
        }

        @JvmStatic
        fun encodeHex(bytes: ByteArray): String {
            val builder = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                // Masking with 0xff turns a signed byte into 0..255; e.g. -1 becomes 255, giving
                // "ff", and output is always lower case.
                val value = b.toInt() and 0xff
                builder.append("0123456789abcdef"[value / 16])
                builder.append("0123456789abcdef"[value % 16])
            }
            return builder.toString()
        }

        @JvmStatic
        fun N3.I_2.findStartDestination(): N3.F_2 {
            return li.u_2.n(li.q_2.e(this, N3.c_2.m)) as N3.F_2
        }
    }
}
