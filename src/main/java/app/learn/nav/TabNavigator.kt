package app.learn.nav

import android.os.Bundle

/**
 * What opens one of the host's tabs ([tab], for the store [storeCode]) from a screen ([source]);
 * the host activity holds one once its tabs can be opened from other screens.
 */
interface TabNavigator {
    fun openTab(storeCode: String, tab: String, source: String, extras: Bundle?)
}
