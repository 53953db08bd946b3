package app.dispatch3

import app.listeners.AppBarCallback
import com.elvalin.magic.MagicBaseActivity

/**
 * The activity's app-bar callback as a listener: setting it makes the activity's callback (run when
 * the current tab is picked again) scroll the page to its top; null clears it.
 */
var MagicBaseActivity.appBarCallback: AppBarCallback?
    get() = callback?.let { run -> AppBarCallback { run() } }
    set(value) {
        callback = value?.let { listener -> { listener.scrollToTop() } }
    }
