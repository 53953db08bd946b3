// Stand-in for androidx.cardview's CardView under its obfuscated name v.a_2: c the content padding,
// d the shadow bounds, and a the padding setter its delegate calls.
@file:Suppress("ClassName")

package v

import android.content.Context
import android.graphics.Rect
import android.widget.FrameLayout

open class a_2(context: Context) : FrameLayout(context) {
    @JvmField
    val c: Rect = Rect()

    @JvmField
    val d: Rect = Rect()

    companion object {
        @JvmStatic
        fun a(view: a_2, left: Int, top: Int, right: Int, bottom: Int) {
            view.setPadding(left, top, right, bottom)
        }
    }
}
