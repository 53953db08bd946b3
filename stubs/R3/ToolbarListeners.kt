// Stand-ins for navigation-ui's toolbar listeners under the obfuscated names the start uses:
// ToolbarListener (ToolbarOnDestinationChangedListener), CollapsingToolbarListener
// (CollapsingToolbarOnDestinationChangedListener) and NavigationClickListener (the toolbar's up
// click, NavigationUI.navigateUp). A destination's label becomes the title; top-level destinations
// show no up icon.
package R3

import Ge.FileStore
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.OnDestinationChangedListener
import androidx.navigation.ui.NavigationUI
import com.google.android.material.appbar.CollapsingToolbarLayout

open class ToolbarListener(val toolbar: Toolbar, val configuration: FileStore) : OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        NavigationUI.label(destination, arguments)?.let { setTitle(it) }
        if (configuration.configuration.isTopLevelDestination(destination)) toolbar.navigationIcon = null
        else if (toolbar.navigationIcon == null) toolbar.navigationIcon = android.graphics.drawable.ColorDrawable()
    }

    open fun setTitle(title: CharSequence) {
        toolbar.title = title
    }
}

class CollapsingToolbarListener(val layout: CollapsingToolbarLayout, toolbar: Toolbar, configuration: FileStore) :
    ToolbarListener(toolbar, configuration) {
    override fun setTitle(title: CharSequence) {
        layout.title = title
    }
}

class NavigationClickListener(val navController: NavController, val configuration: FileStore, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavigationUI.navigateUp(navController, configuration.configuration)
    }
}
