// Stand-in for Material's bottom sheet (com.google.android.material.bottomsheet): BottomSheetBehavior,
// BottomSheetDialog and BottomSheetDialogFragment. The behaviour keeps its state and calls its
// callbacks when the state changes; there is no drag or animation (a device's touch and renderer).
// Obfuscated members the tree uses: J skipCollapsed, J(state) setState, W the callbacks list,
// w insetTop, v insetBottom, m gestureInsetBottom, o/p/q paddingBottom/Left/RightSystemWindowInsets,
// s/t/u marginLeft/Right/TopSystemWindowInsets, Q() updatePeekHeight.
package com.google.android.material.bottomsheet

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Keeps the sheet's state and calls each registered callback when it changes. No drag, layout or
 * settling pass runs, so onSlide is never called in this stub.
 */
open class BottomSheetBehavior<V : View> : CoordinatorLayout.Behavior<V> {
    constructor() : super()
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    abstract class BottomSheetCallback {
        abstract fun onStateChanged(bottomSheet: View, newState: Int)
        abstract fun onSlide(bottomSheet: View, slideOffset: Float)
    }

    @JvmField var viewRef: java.lang.ref.WeakReference<V>? = null
    @JvmField var J: Boolean = false
    @JvmField val W: ArrayList<BottomSheetCallback> = ArrayList()
    @JvmField var w: Int = 0
    @JvmField var v: Int = 0
    @JvmField var m: Int = 0
    @JvmField var o: Boolean = false
    @JvmField var p: Boolean = false
    @JvmField var q: Boolean = false
    @JvmField var s: Boolean = false
    @JvmField var t: Boolean = false
    @JvmField var u: Boolean = false

    var peekHeight: Int = 0
    var isHideable: Boolean = false
    var isDraggable: Boolean = true
    var skipCollapsed: Boolean
        get() = J
        set(value) { J = value }

    var state: Int = STATE_COLLAPSED
        set(value) {
            // Any value is taken at once. Unlike Material's setState, hidden is not refused when
            // isHideable is false, dragging and settling don't throw, and no settling step comes
            // first.
            if (value == field) return
            field = value
            val sheet = viewRef?.get() ?: return
            sheet.visibility = if (value == STATE_HIDDEN) View.INVISIBLE else View.VISIBLE
            for (cb in ArrayList(W)) cb.onStateChanged(sheet, value)
        }

    fun J(state: Int) { this.state = state }

    /** updatePeekHeight: without layout passes the peek height is kept as set. */
    fun Q() {}

    fun addBottomSheetCallback(callback: BottomSheetCallback) { if (!W.contains(callback)) W.add(callback) }
    fun removeBottomSheetCallback(callback: BottomSheetCallback) { W.remove(callback) }

    companion object {
        const val STATE_DRAGGING = 1
        const val STATE_SETTLING = 2
        const val STATE_EXPANDED = 3
        const val STATE_COLLAPSED = 4
        const val STATE_HIDDEN = 5
        const val STATE_HALF_EXPANDED = 6

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): BottomSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            val behavior = params.behavior as? BottomSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")
            // Unlike Material's from, which only looks the behaviour up, this also ties it to the
            // view so later state changes reach the callbacks.
            behavior.viewRef = java.lang.ref.WeakReference(view)
            return behavior
        }
    }
}

/** A dialog whose content sits in a sheet (id design_bottom_sheet) inside a CoordinatorLayout. */
open class BottomSheetDialog @JvmOverloads constructor(context: Context, theme: Int = 0) :
    androidx.appcompat.app.AppCompatDialog(context, theme) {
    private val container = CoordinatorLayout(context)
    private val sheet = FrameLayout(context)
    val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior()

    init {
        sheet.id = context.resources.getIdentifier("design_bottom_sheet", "id", context.packageName)
        val lp = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.behavior = behavior
        container.addView(sheet, lp)
        behavior.viewRef = java.lang.ref.WeakReference(sheet)
    }

    override fun setContentView(layoutResID: Int) {
        setContentView(layoutInflater.inflate(layoutResID, sheet, false))
    }

    override fun setContentView(view: View) {
        sheet.removeAllViews()
        sheet.addView(view)
        super.setContentView(container)
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        sheet.removeAllViews()
        sheet.addView(view, params)
        super.setContentView(container)
    }
}

open class BottomSheetDialogFragment : androidx.appcompat.app.AppCompatDialogFragment {
    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog = BottomSheetDialog(requireContext(), theme)
}
