// Stand-in for androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener under the name and
// member name the tree uses (navigation.BackPressCallback.handleBackPressed): the same listener.
package navigation

import androidx.navigation.ui.AppBarConfiguration

interface BackPressCallback : AppBarConfiguration.OnNavigateUpListener {
    fun handleBackPressed(): Boolean

    override fun onNavigateUp(): Boolean = handleBackPressed()
}
