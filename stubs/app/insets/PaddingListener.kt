// Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener: applies window insets to a view given
// its initial padding.
package app.insets

import android.view.View
import app.view.WindowInsetsCompat

interface PaddingListener {
    fun applyWindowInsets(v: View, insets: WindowInsetsCompat, initialPadding: InitialPadding): WindowInsetsCompat
}
