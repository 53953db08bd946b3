// Stands in for AndroidX core's view helpers under the names the code uses: a fling target
// (NestedScrollView's), an insets listener, WindowInsetsCompat, the API-30 insets controller, and the
// registry enum read before applying insets.
package app.viewcompat

import android.view.View

typealias WindowInsetsState = androidx.core.view.WindowInsetsCompat

interface FlingTarget {
    fun startFling(velocity: Float): Boolean
    fun stopFling()
    fun scrollFactor(): Float
}

interface InsetsListener {
    fun onApplyInsets(insets: WindowInsetsState, view: View): WindowInsetsState
}

class ViewControllerApi30(var view: View?)

/** WindowInsetsControllerCompat as a dialog binding makes it (its root view first, then the dialog's window). */
fun InsetsController(view: View, window: android.view.Window?) = androidx.core.view.WindowInsetsControllerCompat(window!!, view)

enum class ViewRegistry { DEFAULT }
