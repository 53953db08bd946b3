// Stand-in for androidx.cardview's CardView under its obfuscated name v.a_2: c the content padding,
// d the shadow bounds, a the padding setter its delegate calls, e that delegate (app.dispatch.
// AnalyticsTracker's kind 14, holding the card and its background), the corner radius, elevations and
// the compat padding options; the background is a cardview.RoundRectBackground of the card's color.
@file:Suppress("ClassName")

package v

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout
import app.dispatch.AnalyticsTracker
import cardview.RoundRectBackground

open class a_2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    @JvmField
    val c: Rect = Rect()

    @JvmField
    val d: Rect = Rect()

    @JvmField
    val e: AnalyticsTracker = AnalyticsTracker(this)

    private val roundRect = RoundRectBackground(null, 0f)

    init {
        e.target = roundRect
        background = roundRect
    }

    var radius: Float
        get() = roundRect.radius
        set(value) {
            roundRect.radius = value
            roundRect.invalidateSelf()
        }

    var cardElevation: Float = 0f
        set(value) {
            field = value
            if (value > maxCardElevation) maxCardElevation = value
        }

    var maxCardElevation: Float
        get() = roundRect.padding
        set(value) {
            roundRect.padding = value
            updatePadding()
        }

    var useCompatPadding: Boolean = false
        set(value) {
            field = value
            updatePadding()
        }

    var preventCornerOverlap: Boolean = true
        set(value) {
            field = value
            updatePadding()
        }

    fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        c.set(left, top, right, bottom)
        updatePadding()
    }

    /** The shadow padding (none without compat padding) around the content padding. */
    private fun updatePadding() {
        if (!useCompatPadding) {
            e.setInsets(0, 0, 0, 0)
            return
        }
        val h = Math.ceil(cardview.ShadowPadding.horizontal(maxCardElevation, radius, preventCornerOverlap).toDouble()).toInt()
        val v = Math.ceil(cardview.ShadowPadding.vertical(maxCardElevation, radius, preventCornerOverlap).toDouble()).toInt()
        e.setInsets(h, v, h, v)
    }

    companion object {
        @JvmStatic
        fun a(view: a_2, left: Int, top: Int, right: Int, bottom: Int) {
            view.setPadding(left, top, right, bottom)
        }
    }
}
