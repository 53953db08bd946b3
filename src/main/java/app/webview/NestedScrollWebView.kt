/*
 * Makes a WebView a nested-scrolling child, so an enclosing parent can take part of each vertical
 * drag. onTouchEvent offers every drag step to the parent as a pre-scroll, passes the shifted
 * event to the WebView, and then reports the rest as a nested scroll. All nested calls go through
 * one NestedScrollingChildHelper, and lastY and nestedOffsetY carry state across the events of one
 * gesture.
 */
package app.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

abstract class NestedScrollWebView(
    context: Context,
    attrs: AttributeSet?
) : WebView(context, attrs), NestedScrollingChild {

    private lateinit var childHelper: NestedScrollingChildHelper
    internal val scrollOffset = IntArray(2)
    private val scrollConsumed = IntArray(2)
    /**
     * Sum of the window offsets the parent has reported since the last ACTION_DOWN.
     */
    internal var nestedOffsetY = 0

    final override fun onFinishInflate() {
        super.onFinishInflate()
        // Every nested-scrolling method below uses this helper, so it must be set during inflation
        // before any of them is called.
        childHelper = NestedScrollingChildHelper(this)
        isNestedScrollingEnabled = true
    }

    @SuppressLint("ClickableViewAccessibility")
    final override fun onTouchEvent(ev: MotionEvent): Boolean {
        var returnValue = false

        // Work on a copy so the nested scroll offsets don't shift the original event
        val event = MotionEvent.obtain(ev)
        val action = event.actionMasked

        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0
        }

        val eventY: Int = event.y.toInt()
        // Shifting by the accumulated offset cancels the parent's movement of this view, so the
        // WebView sees one steady coordinate frame for the whole gesture.
        event.offsetLocation(0f, nestedOffsetY.toFloat())
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                returnValue = super.onTouchEvent(event)
                lastY = eventY
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
            }

            MotionEvent.ACTION_MOVE -> {
                // A positive deltaY means the finger moved up: lastY 500 and eventY 480 give 20.
                var deltaY: Int = lastY - eventY

                // If the parent takes 12 px and moves this view up, scrollOffset[1] is -12. deltaY
                // drops to 8, lastY becomes 492 so the next step measures from the shifted
                // position, and the event and nestedOffsetY are corrected by the same 12.
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1]
                    lastY = eventY - scrollOffset[1]
                    event.offsetLocation(0f, -scrollOffset[1].toFloat())
                    nestedOffsetY += scrollOffset[1]
                }

                returnValue = super.onTouchEvent(event)

                // After the WebView has handled the event, the remaining deltaY is offered to the
                // parent, and any further window offset is applied to the event, nestedOffsetY and
                // lastY in the same way.
                if (dispatchNestedScroll(0, scrollOffset[1], 0, deltaY, scrollOffset)) {
                    event.offsetLocation(0f, scrollOffset[1].toFloat())
                    nestedOffsetY += scrollOffset[1]
                    lastY -= scrollOffset[1]
                }
            }

            // Both end states stop the nested scroll, so the parent is not left waiting for more
            // steps.
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                returnValue = super.onTouchEvent(event)
                stopNestedScroll()
            }
        }
        return returnValue
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    final override fun isNestedScrollingEnabled(): Boolean = childHelper.isNestedScrollingEnabled

    final override fun startNestedScroll(axes: Int): Boolean = childHelper.startNestedScroll(axes)

    final override fun stopNestedScroll() {
        childHelper.stopNestedScroll()
    }

    final override fun hasNestedScrollingParent(): Boolean = childHelper.hasNestedScrollingParent()

    final override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean =
        childHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )

    final override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean = childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    final override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean = childHelper.dispatchNestedFling(velocityX, velocityY, consumed)

    final override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        childHelper.dispatchNestedPreFling(velocityX, velocityY)

    /**
     * Previous touch Y, corrected for parent offsets. It is set on ACTION_DOWN and updated on each
     * move.
     */
    internal var lastY = 0
}
