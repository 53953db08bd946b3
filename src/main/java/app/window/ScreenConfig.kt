package app.window

import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * A web screen's keyboard set-up while it is shown: the window's soft input mode as it was
 * ([mode], put back by the screen when it pauses) is replaced by adjust-resize, and [contentLayout]
 * takes the keyboard's height as its bottom padding (the screen removes the listener again).
 */
class ScreenConfig(val contentLayout: View, val window: Window) {
    val mode: Int = window.attributes.softInputMode

    init {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        ViewCompat.setOnApplyWindowInsetsListener(contentLayout) { view, insets ->
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, ime.bottom)
            insets
        }
    }
}
