package extensions

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the view by the system bars' insets as they arrive: the bottom inset when [bottom], the top
 * one when [top], each added to the padding the view had before.
 */
fun View.applyInsetsPadding(bottom: Boolean, top: Boolean) {
    val startTop = paddingTop
    val startBottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            view.paddingLeft,
            if (top) startTop + bars.top else view.paddingTop,
            view.paddingRight,
            if (bottom) startBottom + bars.bottom else view.paddingBottom,
        )
        insets
    }
}
