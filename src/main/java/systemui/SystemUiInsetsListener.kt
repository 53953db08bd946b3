package systemui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.preferences.ContextHolder
import ui.insets.SystemUiViews

/**
 * Insets listener of [ContextHolder.applySystemUi]: a set status (navigation) colour paints the status
 * (navigation) bar view with the bar's height, an unset one hides it with height 0. The action then gets
 * the root layout and the insets; a non-null result replaces them.
 */
class SystemUiInsetsListener(
    @JvmField val holder: ContextHolder,
    @JvmField val action: Function2<*, *, *>?,
    @JvmField val statusBarColor: Int?,
    @JvmField val systemUiViews: SystemUiViews,
    @JvmField val navigationBarColor: Int?,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusHeight = if (statusBarColor != null) {
            insets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout()).top
        } else {
            0
        }
        ContextHolder.applySystemUiBackground(statusBarColor, systemUiViews.statusBar, statusHeight)
        val navigationHeight = if (navigationBarColor != null) {
            insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        } else {
            0
        }
        ContextHolder.applySystemUiBackground(navigationBarColor, systemUiViews.navigationView, navigationHeight)
        @Suppress("UNCHECKED_CAST")
        val block = action as ((ConstraintLayout, WindowInsetsCompat) -> WindowInsetsCompat?)?
        return block?.invoke(holder.parameterKey as ConstraintLayout, insets) ?: insets
    }
}
