// Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener under the name app.ui.TypedHolder
// implements.
package app.viewutil

import android.view.View
import app.viewcompat.InsetsCompat

interface InsetsListener {
    fun onApplyInsets(v: View, insets: InsetsCompat, initialPadding: InitialPadding): InsetsCompat
}
