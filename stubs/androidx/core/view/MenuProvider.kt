// Stand-in for androidx.core.view's MenuProvider and MenuHost: a provider adds its items to a host's
// options menu and is asked first about item clicks (ComponentActivity is the host).
package androidx.core.view

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

interface MenuProvider {
    fun onPrepareMenu(menu: Menu) {}

    fun onCreateMenu(menu: Menu, menuInflater: MenuInflater)

    fun onMenuItemSelected(menuItem: MenuItem): Boolean

    fun onMenuClosed(menu: Menu) {}
}

interface MenuHost {
    fun addMenuProvider(provider: MenuProvider)

    fun addMenuProvider(provider: MenuProvider, owner: LifecycleOwner, state: Lifecycle.State)

    fun removeMenuProvider(provider: MenuProvider)

    fun invalidateMenu()
}
