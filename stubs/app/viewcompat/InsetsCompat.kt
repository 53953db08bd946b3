// Stand-in for AndroidX core's WindowInsetsCompat as Material's ViewUtils reaches it under this name
// in app.ui.TypedHolder: impl.getInsets(typeMask) and systemWindowInsetBottom(). Only what is read.
package app.viewcompat

import androidx.core.graphics.Insets

interface InsetsCompat {
    val impl: Impl

    fun systemWindowInsetBottom(): Int

    interface Impl {
        fun getInsets(typeMask: Int): Insets
    }
}
