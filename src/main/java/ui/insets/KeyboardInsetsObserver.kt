package ui.insets

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.di.BaseActivity
import app.preferences.ContextHolder

/**
 * The keyboard insets observer of [ContextHolder.setInsetsObserved]: while [observedView] is observed,
 * the activity's keyboard view takes the height of the keyboard (IME) inset. The insets pass on unchanged.
 */
class KeyboardInsetsObserver(@JvmField val holder: ContextHolder) : OnApplyWindowInsetsListener {
    @JvmField var observedView: View? = null

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val keyboardView = (holder.rolloutVariant as BaseActivity).binding()?.keyBoardView
        if (keyboardView != null) {
            val params = keyboardView.layoutParams as ViewGroup.MarginLayoutParams
            params.height = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            keyboardView.layoutParams = params
        }
        return insets
    }
}
