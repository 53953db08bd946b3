package screenactions

import com.elvalin.magic.view.StoreSelectorFragment
import com.google.android.material.snackbar.Snackbar

/**
 * The store selector's message-bar callback: the screen is disabled while the "store updated" bar
 * shows, and enabled again once the bar is dismissed.
 */
class ThemeSettingsHolder(private val fragment: StoreSelectorFragment) : Snackbar.Callback() {
    override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
        fragment.view?.isEnabled = true
    }
}
