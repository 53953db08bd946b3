// Stand-in for androidx.core.view: ViewCompat, WindowInsetsCompat, WindowInsetsControllerCompat,
// OnApplyWindowInsetsListener and the View ktx the tree calls (isVisible, children, updateLayoutParams),
// NestedScrollingChild and its helper. All hand on to the platform (SDK 35).
package androidx.core.view

import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.core.graphics.Insets

fun interface OnApplyWindowInsetsListener {
    fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat
}

class WindowInsetsCompat private constructor(private val insets: WindowInsets?) {
    fun toWindowInsets(): WindowInsets? = insets
    fun getInsets(typeMask: Int): Insets = insets?.getInsets(typeMask)?.let { Insets.toCompatInsets(it) } ?: Insets.NONE
    fun getInsetsIgnoringVisibility(typeMask: Int): Insets =
        insets?.getInsetsIgnoringVisibility(typeMask)?.let { Insets.toCompatInsets(it) } ?: Insets.NONE
    fun isVisible(typeMask: Int): Boolean = insets?.isVisible(typeMask) ?: false
    val systemWindowInsetLeft: Int get() = getInsets(Type.systemBars()).left
    val systemWindowInsetTop: Int get() = getInsets(Type.systemBars()).top
    val systemWindowInsetRight: Int get() = getInsets(Type.systemBars()).right
    val systemWindowInsetBottom: Int get() = getInsets(Type.systemBars()).bottom
    fun isConsumed(): Boolean = insets?.isConsumed ?: true

    /** The system-window insets by side, under the short names the tree reads. */
    val left: Int get() = systemWindowInsetLeft
    val top: Int get() = systemWindowInsetTop
    val right: Int get() = systemWindowInsetRight
    val bottom: Int get() = systemWindowInsetBottom

    override fun equals(other: Any?) = other is WindowInsetsCompat && other.insets == insets
    override fun hashCode() = insets?.hashCode() ?: 0

    object Type {
        @JvmStatic fun statusBars() = WindowInsets.Type.statusBars()
        @JvmStatic fun navigationBars() = WindowInsets.Type.navigationBars()
        @JvmStatic fun captionBar() = WindowInsets.Type.captionBar()
        @JvmStatic fun ime() = WindowInsets.Type.ime()
        @JvmStatic fun systemBars() = WindowInsets.Type.systemBars()
        @JvmStatic fun displayCutout() = WindowInsets.Type.displayCutout()
        @JvmStatic fun systemGestures() = WindowInsets.Type.systemGestures()
        @JvmStatic fun tappableElement() = WindowInsets.Type.tappableElement()
        @JvmStatic fun mandatorySystemGestures() = WindowInsets.Type.mandatorySystemGestures()
    }

    companion object {
        @JvmField val CONSUMED = WindowInsetsCompat(WindowInsets.CONSUMED)

        /**
         * The view argument is ignored here, while androidx uses an attached view to copy in its
         * root window insets and root view bounds.
         */
        @JvmStatic @JvmOverloads
        fun toWindowInsetsCompat(insets: WindowInsets, view: View? = null) = WindowInsetsCompat(insets)

        /** toWindowInsetsCompat(view, insets) under its obfuscated name (T1.t0_2.h). */
        @JvmStatic
        fun h(view: View?, insets: WindowInsets): WindowInsetsCompat = WindowInsetsCompat(insets)
    }

    // ---- obfuscated names (T1.t0_2) ----
    /** getSystemWindowInsetBottom */
    fun a(): Int = systemWindowInsetBottom
    /** getSystemWindowInsetLeft */
    fun b(): Int = systemWindowInsetLeft
    /** getSystemWindowInsetRight */
    fun c(): Int = systemWindowInsetRight
    /** getSystemWindowInsetTop */
    fun d(): Int = systemWindowInsetTop
    /** hasInsets */
    fun e(): Boolean = insets != null && !isConsumed()
    /** toWindowInsets */
    fun g(): WindowInsets? = insets

    /** The implementation the obfuscated code reads (a): g(typeMask) is getInsets. */
    val a: Impl get() = Impl(this)

    class Impl(private val owner: WindowInsetsCompat) {
        fun g(typeMask: Int): Insets = owner.getInsets(typeMask)
    }
}

class WindowInsetsControllerCompat(private val window: Window, private val view: View) {
    private val controller: WindowInsetsController? get() = window.insetsController

    var systemBarsBehavior: Int
        get() = controller?.systemBarsBehavior ?: BEHAVIOR_DEFAULT
        set(value) { controller?.systemBarsBehavior = value }

    var isAppearanceLightStatusBars: Boolean
        get() = (controller?.systemBarsAppearance ?: 0) and WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS != 0
        set(value) = setAppearance(value, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)

    var isAppearanceLightNavigationBars: Boolean
        get() = (controller?.systemBarsAppearance ?: 0) and WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS != 0
        set(value) = setAppearance(value, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)

    private fun setAppearance(on: Boolean, flag: Int) {
        controller?.setSystemBarsAppearance(if (on) flag else 0, flag)
    }

    fun show(types: Int) { controller?.show(types) }
    fun hide(types: Int) { controller?.hide(types) }

    companion object {
        const val BEHAVIOR_DEFAULT = 1
        const val BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE = 2
        @Deprecated("use BEHAVIOR_DEFAULT") const val BEHAVIOR_SHOW_BARS_BY_SWIPE = 1
    }
}

object WindowCompat {
    @JvmStatic fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) =
        window.setDecorFitsSystemWindows(decorFitsSystemWindows)
    @JvmStatic fun getInsetsController(window: Window, view: View) = WindowInsetsControllerCompat(window, view)
}

open class ViewCompat protected constructor() {
    companion object {
        const val SCROLL_AXIS_NONE = 0
        const val SCROLL_AXIS_HORIZONTAL = 1
        const val SCROLL_AXIS_VERTICAL = 2
        const val TYPE_TOUCH = 0
        const val TYPE_NON_TOUCH = 1

        @JvmStatic
        fun setOnApplyWindowInsetsListener(view: View, listener: OnApplyWindowInsetsListener?) {
            if (listener == null) {
                view.setOnApplyWindowInsetsListener(null)
                return
            }
            view.setOnApplyWindowInsetsListener { v, insets ->
                val result = listener.onApplyWindowInsets(v, WindowInsetsCompat.toWindowInsetsCompat(insets, v))
                result.toWindowInsets() ?: WindowInsets.CONSUMED
            }
        }

        @JvmStatic
        fun getRootWindowInsets(view: View): WindowInsetsCompat? =
            view.rootWindowInsets?.let { WindowInsetsCompat.toWindowInsetsCompat(it, view) }

        @JvmStatic
        fun requestApplyInsets(view: View) = view.requestApplyInsets()

        @JvmStatic
        fun dispatchApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val w = insets.toWindowInsets() ?: return insets
            return WindowInsetsCompat.toWindowInsetsCompat(view.dispatchApplyWindowInsets(w), view)
        }

        @JvmStatic
        fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val w = insets.toWindowInsets() ?: return insets
            return WindowInsetsCompat.toWindowInsetsCompat(view.onApplyWindowInsets(w), view)
        }

        @JvmStatic fun generateViewId(): Int = View.generateViewId()
        @JvmStatic fun isAttachedToWindow(view: View) = view.isAttachedToWindow
        @JvmStatic fun isLaidOut(view: View) = view.isLaidOut
        @JvmStatic fun setElevation(view: View, elevation: Float) { view.elevation = elevation }
        @JvmStatic fun getElevation(view: View) = view.elevation
        @JvmStatic fun setTransitionName(view: View, name: String?) { view.transitionName = name }
        @JvmStatic fun postOnAnimation(view: View, action: Runnable) = view.postOnAnimation(action)
        @JvmStatic fun getLayoutDirection(view: View) = view.layoutDirection
        @JvmStatic fun setAccessibilityHeading(view: View, heading: Boolean) { view.isAccessibilityHeading = heading }
        @JvmStatic fun setNestedScrollingEnabled(view: View, enabled: Boolean) { view.isNestedScrollingEnabled = enabled }
    }
}

inline var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) { visibility = if (value) View.VISIBLE else View.GONE }

inline var View.isInvisible: Boolean
    get() = visibility == View.INVISIBLE
    set(value) { visibility = if (value) View.INVISIBLE else View.VISIBLE }

inline var View.isGone: Boolean
    get() = visibility == View.GONE
    set(value) { visibility = if (value) View.GONE else View.VISIBLE }

val ViewGroup.children: Sequence<View>
    get() = object : Sequence<View> {
        override fun iterator(): Iterator<View> = object : MutableIterator<View> {
            private var index = 0
            override fun hasNext() = index < childCount
            override fun next(): View = getChildAt(index++) ?: throw IndexOutOfBoundsException()
            override fun remove() = removeViewAt(--index)
        }
    }

operator fun ViewGroup.get(index: Int): View = getChildAt(index) ?: throw IndexOutOfBoundsException("Index: $index, Size: $childCount")

inline fun View.updateLayoutParams(block: ViewGroup.LayoutParams.() -> Unit) {
    val params = layoutParams
    block(params)
    layoutParams = params
}

@JvmName("updateLayoutParamsTyped")
inline fun <reified T : ViewGroup.LayoutParams> View.updateLayoutParams(block: T.() -> Unit) {
    val params = layoutParams as T
    block(params)
    layoutParams = params
}

inline fun View.updatePadding(left: Int = paddingLeft, top: Int = paddingTop, right: Int = paddingRight, bottom: Int = paddingBottom) =
    setPadding(left, top, right, bottom)

inline fun View.doOnLayout(crossinline action: (view: View) -> Unit) {
    if (isLaidOut && !isLayoutRequested) action(this)
    else addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
            v.removeOnLayoutChangeListener(this)
            action(v)
        }
    })
}

interface NestedScrollingChild {
    fun setNestedScrollingEnabled(enabled: Boolean)
    fun isNestedScrollingEnabled(): Boolean
    fun startNestedScroll(axes: Int): Boolean
    fun stopNestedScroll()
    fun hasNestedScrollingParent(): Boolean
    fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean
    fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean
    fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean
    fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean
}

/** Hands a view's nested-scroll calls to the platform's nested scrolling of that view's parents. */
class NestedScrollingChildHelper(private val view: View) {
    /**
     * This is a plain field, so turning it off leaves a nested scroll that is under way still
     * running, while androidx's setter stops that scroll first.
     */
    var isNestedScrollingEnabled: Boolean = false

    private var parent: android.view.ViewParent? = null

    fun startNestedScroll(axes: Int): Boolean {
        if (hasNestedScrollingParent()) return true
        if (!isNestedScrollingEnabled) return false
        var p = view.parent
        var child: View = view
        while (p != null) {
            // Any throwable from a parent counts as a refusal and the walk goes on upward, while
            // androidx only catches AbstractMethodError from parents that lack the method.
            if (runCatching { p.onStartNestedScroll(child, view, axes) }.getOrDefault(false)) {
                parent = p
                p.onNestedScrollAccepted(child, view, axes)
                return true
            }
            if (p is View) child = p
            p = p.parent
        }
        return false
    }

    fun stopNestedScroll() {
        parent?.onStopNestedScroll(view)
        parent = null
    }

    fun hasNestedScrollingParent(): Boolean = parent != null

    fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean {
        val p = parent ?: return false
        if (!isNestedScrollingEnabled) return false
        if (dxConsumed == 0 && dyConsumed == 0 && dxUnconsumed == 0 && dyUnconsumed == 0) {
            offsetInWindow?.let { it[0] = 0; it[1] = 0 }
            return false
        }
        p.onNestedScroll(view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
        // The offset is always reported as 0,0 here, while androidx measures the view's position
        // in the window before and after the parent's onNestedScroll and returns the difference.
        offsetInWindow?.let { it[0] = 0; it[1] = 0 }
        return true
    }

    fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        val p = parent ?: return false
        // On a zero dx and dy this returns without clearing offsetInWindow, which androidx sets to
        // 0,0.
        if (!isNestedScrollingEnabled || (dx == 0 && dy == 0)) return false
        val c = consumed ?: IntArray(2)
        c[0] = 0; c[1] = 0
        p.onNestedPreScroll(view, dx, dy, c)
        // The offset is again 0,0 rather than the view's measured shift in the window across
        // onNestedPreScroll, so callers that adjust touch coordinates by it see no change.
        offsetInWindow?.let { it[0] = 0; it[1] = 0 }
        return c[0] != 0 || c[1] != 0
    }

    fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean =
        parent?.takeIf { isNestedScrollingEnabled }?.onNestedFling(view, velocityX, velocityY, consumed) ?: false

    fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        parent?.takeIf { isNestedScrollingEnabled }?.onNestedPreFling(view, velocityX, velocityY) ?: false

    /**
     * This stops through the helper directly, while androidx calls the view's own
     * stopNestedScroll, so an override of that method on the view is skipped.
     */
    fun onDetachedFromWindow() = stopNestedScroll()
    fun onStopNestedScroll(child: View) = stopNestedScroll()
}
