// Stand-in for androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener under the name and
// member name the start's fallback uses (app.condition.Condition.isMet): the same listener.
package app.condition

import androidx.navigation.ui.AppBarConfiguration

interface Condition : AppBarConfiguration.OnNavigateUpListener {
    fun isMet(): Boolean

    override fun onNavigateUp(): Boolean = isMet()
}
