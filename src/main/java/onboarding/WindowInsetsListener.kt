package onboarding

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Run once before the consent screen's first draw (OneShotPreDrawListener): asks for the window
 * insets to be dispatched again to [target] (the scrolling consent text), now that it is laid out.
 */
class WindowInsetsListener(private val view: View, private val target: View) : Runnable {
    override fun run() {
        ViewCompat.requestApplyInsets(target)
    }
}
