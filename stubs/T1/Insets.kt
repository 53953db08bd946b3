// Stands in for androidx.core's window-insets classes under the obfuscated names the decompiled code
// uses: T1.t0_2 is WindowInsetsCompat, k0 its builder (h0_2, i0_2 and j0_2 the API 20, 29 and 30
// builders: g setSystemWindowInsets, c setInsets(type), b build), J_2.a getRootWindowInsets, G_2.b
// dispatchApplyWindowInsets, and t_2 the listener that AppCompat and the app give a view (t(insets,
// view) answers the insets to pass on).
@file:Suppress("ClassName")

package T1

import android.view.View
import android.view.WindowInsets
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

typealias t0_2 = WindowInsetsCompat

fun interface t_2 {
    fun t(insets: WindowInsetsCompat, view: View): WindowInsetsCompat
}

/** The builder of a new WindowInsetsCompat from [insets] (empty when null). */
abstract class k0(insets: WindowInsetsCompat?) {
    private val builder: WindowInsets.Builder =
        insets?.toWindowInsets()?.let { WindowInsets.Builder(it) } ?: WindowInsets.Builder()

    /** setSystemWindowInsets */
    @Suppress("DEPRECATION")
    fun g(insets: Insets) {
        builder.setSystemWindowInsets(insets.toPlatformInsets())
    }

    /** setInsets(typeMask, insets) */
    fun c(typeMask: Int, insets: Insets) {
        builder.setInsets(typeMask, insets.toPlatformInsets())
    }

    /** build */
    fun b(): WindowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(builder.build())
}

open class h0_2(insets: WindowInsetsCompat?) : k0(insets)

open class i0_2(insets: WindowInsetsCompat?) : k0(insets)

open class j0_2(insets: WindowInsetsCompat?) : k0(insets)

object J_2 {
    /** ViewCompat.getRootWindowInsets */
    @JvmStatic
    fun a(view: View): WindowInsetsCompat? =
        view.rootWindowInsets?.let { WindowInsetsCompat.toWindowInsetsCompat(it, view) }
}

object G_2 {
    /** ViewCompat.dispatchApplyWindowInsets (platform insets in and out) */
    @JvmStatic
    fun b(view: View, insets: WindowInsets): WindowInsets = view.dispatchApplyWindowInsets(insets)
}
