// Stand-in for androidx.core.widget.NestedScrollView on the platform ScrollView (vertical scrolling,
// nested scrolling on). Obfuscated member: j(velocityY) is fling; mScroller is the scroller that runs
// flings (the platform ScrollView's own).
package androidx.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

open class NestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ScrollView(context, attrs, defStyleAttr) {

    fun interface OnScrollChangeListener {
        fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }

    private var scrollListener: OnScrollChangeListener? = null

    init {
        isNestedScrollingEnabled = true
    }

    fun setOnScrollChangeListener(listener: OnScrollChangeListener?) {
        scrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrollChange(this, l, t, oldl, oldt)
    }

    /** How far one step of a mouse wheel scrolls: the theme's list item height. */
    val verticalScrollFactorCompat: Float
        get() {
            val value = android.util.TypedValue()
            if (!context.theme.resolveAttribute(android.R.attr.listPreferredItemHeight, value, true)) return 0f
            return value.getDimension(context.resources.displayMetrics)
        }

    /** Obfuscated name of fling. */
    fun j(velocityY: Int) = fling(velocityY)

    /** The scroller that runs this view's flings (the platform ScrollView keeps it private). */
    val mScroller: android.widget.OverScroller
        get() = ScrollView::class.java.getDeclaredField("mScroller").let {
            it.isAccessible = true
            it.get(this) as android.widget.OverScroller
        }
}
