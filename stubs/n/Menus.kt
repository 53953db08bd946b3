// Stands in for appcompat's menu classes (androidx.appcompat.view.menu) under the obfuscated package
// n: l_2 MenuBuilder, n_2 MenuItemImpl, f_2 CascadingMenuPopup (f its sub-menu hover handler, h the
// menus it shows, each an e_2 CascadingMenuInfo with b its menu). Nothing is shown: a menu records
// whether it was closed and the items performed on it.
@file:Suppress("ClassName")

package n

import android.os.Handler
import android.os.Looper

open class l_2 : android.view.Menu {
    // As android.view.Menu (MenuBuilder implements it; app.bridge.TypedHolder hands it to the window
    // callback): no items are added through it here, so it is an empty menu.
    override fun add(title: CharSequence?): android.view.MenuItem? = null
    override fun add(titleRes: Int): android.view.MenuItem? = null
    override fun add(groupId: Int, itemId: Int, order: Int, title: CharSequence?): android.view.MenuItem? = null
    override fun add(groupId: Int, itemId: Int, order: Int, titleRes: Int): android.view.MenuItem? = null
    override fun addSubMenu(title: CharSequence?): android.view.SubMenu? = null
    override fun addSubMenu(titleRes: Int): android.view.SubMenu? = null
    override fun addSubMenu(groupId: Int, itemId: Int, order: Int, title: CharSequence?): android.view.SubMenu? = null
    override fun addSubMenu(groupId: Int, itemId: Int, order: Int, titleRes: Int): android.view.SubMenu? = null
    override fun addIntentOptions(
        groupId: Int, itemId: Int, order: Int, caller: android.content.ComponentName?, specifics: Array<out android.content.Intent>?,
        intent: android.content.Intent?, flags: Int, outSpecificItems: Array<out android.view.MenuItem>?,
    ): Int = 0
    override fun removeItem(id: Int) {}
    override fun removeGroup(groupId: Int) {}
    override fun clear() {}
    override fun setGroupCheckable(group: Int, checkable: Boolean, exclusive: Boolean) {}
    override fun setGroupVisible(group: Int, visible: Boolean) {}
    override fun setGroupEnabled(group: Int, enabled: Boolean) {}
    override fun hasVisibleItems(): Boolean = false
    override fun findItem(id: Int): android.view.MenuItem? = null
    override fun size(): Int = 0
    override fun getItem(index: Int): android.view.MenuItem = throw IndexOutOfBoundsException("index $index of an empty menu")
    override fun close() = close(true)
    override fun performShortcut(keyCode: Int, event: android.view.KeyEvent?, flags: Int): Boolean = false
    override fun isShortcutKey(keyCode: Int, event: android.view.KeyEvent?): Boolean = false
    override fun performIdentifierAction(id: Int, flags: Int): Boolean = false
    override fun setQwertyMode(isQwerty: Boolean) {}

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

    /** The menu a sub-menu belongs to (getRootMenu); a root menu is its own. */
    @JvmField var parentMenu: l_2? = null

    /** getRootMenu */
    open fun k(): l_2 = parentMenu?.k() ?: this

    /** close(closeAllMenus) under its other name */
    fun c(closeAllMenus: Boolean) = close(closeAllMenus)
}

/** SubMenuBuilder: z its parent menu, A the item it opens from. */
open class D_2(@JvmField val z: l_2, @JvmField val A: n_2) : l_2() {
    init {
        parentMenu = z
    }
}

open class n_2(@JvmField var enabled: Boolean = true, @JvmField var subMenu: l_2? = null) {
    /** its item id */
    @JvmField var a: Int = 0

    fun hasSubMenu(): Boolean = subMenu != null
}

open class e_2(@JvmField val b: l_2)

open class f_2 {
    @JvmField val f: Handler = Handler(Looper.getMainLooper())
    @JvmField val h: MutableList<Any?> = ArrayList()
    @JvmField var shouldCloseImmediately: Boolean = false
}

/** MenuPresenter.Callback: a onCloseMenu, f onOpenSubMenu. */
interface w_2 {
    fun a(menu: l_2, allMenusAreClosing: Boolean)

    fun f(menu: l_2): Boolean
}

/** MenuBuilder.Callback: j onMenuItemSelected, v onMenuModeChange. */
interface j {
    fun j(menu: l_2, item: android.view.MenuItem): Boolean

    fun v(menu: l_2)
}
