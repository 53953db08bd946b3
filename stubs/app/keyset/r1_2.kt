// Stands in for Material's ViewUtils API 29 helper under the obfuscated name app.keyset.r1_2: a
// fits [inoutInsets] to [view] (computeSystemWindowInsets), leaving the insets the view keeps in
// inoutInsets and the ones it consumes locally in [outLocalInsets].
@file:Suppress("ClassName")

package app.keyset

import android.graphics.Insets
import android.graphics.Rect
import android.view.View
import android.view.WindowInsets

object r1_2 {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun a(view: View, inoutInsets: Rect, outLocalInsets: Rect) {
        val insets = WindowInsets.Builder().setSystemWindowInsets(Insets.of(inoutInsets)).build()
        val result = view.computeSystemWindowInsets(insets, outLocalInsets)
        inoutInsets.set(
            result.systemWindowInsetLeft, result.systemWindowInsetTop,
            result.systemWindowInsetRight, result.systemWindowInsetBottom
        )
    }
}
