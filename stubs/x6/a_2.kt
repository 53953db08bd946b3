// Stands in for androidx.core's AccessibilityViewCommand under the obfuscated name x6.a_2: c(view)
// performs the command on view (R8 dropped the unused arguments), true when handled.
@file:Suppress("ClassName")

package x6

import android.view.View

fun interface a_2 {
    fun c(view: View): Boolean
}
