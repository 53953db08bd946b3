// Stand-in names for Material's NavigationBarView listeners as the compiled code implements them
// (app.navigation.NavItemSelectedListener / NavItemClickListener): one onItemSelected serves a
// tab's selection and its reselection.
package app.navigation

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView

interface NavItemSelectedListener : NavigationBarView.OnItemSelectedListener {
    fun onItemSelected(item: MenuItem): Boolean

    override fun onNavigationItemSelected(item: MenuItem): Boolean = onItemSelected(item)
}

interface NavItemClickListener : NavigationBarView.OnItemReselectedListener {
    fun onItemSelected(item: MenuItem): Boolean

    override fun onNavigationItemReselected(item: MenuItem) {
        onItemSelected(item)
    }
}
