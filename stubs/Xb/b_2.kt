// Stands in for appcompat's AppCompatTextHelper under the obfuscated name Xb.b_2: m(typeface) takes a
// font that arrived asynchronously (true when it was still awaited and is now on the text view),
// i(async) marks whether a font is being awaited.
@file:Suppress("ClassName")

package Xb

import android.graphics.Typeface
import android.widget.TextView
import java.lang.ref.WeakReference

open class b_2(view: TextView?) {
    private val viewRef = WeakReference(view)

    @JvmField
    var asyncFontPending: Boolean = false

    @JvmField
    var fontTypeface: Typeface? = null

    fun m(typeface: Typeface): Boolean {
        if (!asyncFontPending) return false
        fontTypeface = typeface
        val view = viewRef.get() ?: return false
        view.typeface = typeface
        return true
    }

    fun i(async: Boolean) {
        asyncFontPending = async
    }
}
