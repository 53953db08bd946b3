// Stands in for appcompat's menu classes (androidx.appcompat.view.menu) under the obfuscated package
// n: l_2 MenuBuilder, n_2 MenuItemImpl, f_2 CascadingMenuPopup (f its sub-menu hover handler, h the
// menus it shows, each an e_2 CascadingMenuInfo with b its menu). Nothing is shown: a menu records
// whether it was closed and the items performed on it.
@file:Suppress("ClassName")

package n

import android.os.Handler
import android.os.Looper

open class l_2 {
    @JvmField var closed: Boolean = false
    @JvmField val performed = ArrayList<n_2>()

    /** close(closeAllMenus) */
    open fun close(closeAllMenus: Boolean) {
        closed = true
    }

    /** performItemAction(item, flags): the item's action runs; false when it is disabled. */
    open fun performItemAction(item: n_2, flags: Int): Boolean {
        if (!item.enabled) return false
        performed.add(item)
        return true
    }

    /** The menu a sub-menu belongs to (getRootMenu); a root menu is its own (added by the start helper). */
    @JvmField var parentMenu: l_2? = null

    /** getRootMenu */
    open fun k(): l_2 = parentMenu?.k() ?: this
}

open class n_2(@JvmField var enabled: Boolean = true, @JvmField var subMenu: l_2? = null) {
    fun hasSubMenu(): Boolean = subMenu != null
}

open class e_2(@JvmField val b: l_2)

open class f_2 {
    @JvmField val f: Handler = Handler(Looper.getMainLooper())
    @JvmField val h: MutableList<Any?> = ArrayList()
    @JvmField var shouldCloseImmediately: Boolean = false
}

/** MenuPresenter.Callback (added by the start helper): a onCloseMenu, f onOpenSubMenu. */
interface w_2 {
    fun a(menu: l_2, allMenusAreClosing: Boolean)

    fun f(menu: l_2): Boolean
}

/** MenuBuilder.Callback (added by the start helper): j onMenuItemSelected, v onMenuModeChange. */
interface j {
    fun j(menu: l_2, item: android.view.MenuItem): Boolean

    fun v(menu: l_2)
}
