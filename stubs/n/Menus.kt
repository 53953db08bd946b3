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
