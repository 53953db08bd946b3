// Stand-ins for AppCompat's cascading menu pieces (androidx.appcompat.view.menu, not served) under the
// names app.dispatch.TaskRunnable uses: MenuEntry is CascadingMenuPopup.CascadingMenuInfo (the menu
// it shows), MenuHost the CascadingMenuPopup (ignoreCallbacks: mShouldCloseImmediately while it closes
// a sub menu), ActionItem a MenuItemImpl (enabled, its sub menu, invoke() runs its click listener).
package app.menu

import android.view.MenuItem

class MenuEntry(@JvmField val menu: MenuModel)

open class MenuHost {
    @JvmField
    var ignoreCallbacks = false
}

open class ActionItem(
    private var enabled: Boolean = true,
    private val subMenu: MenuModel? = null,
    private val clickListener: MenuItem.OnMenuItemClickListener? = null,
    private val item: MenuItem? = null,
) {
    fun isEnabled(): Boolean = enabled

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun hasSubMenu(): Boolean = subMenu != null

    /** Runs the item's action: its click listener, true when it handled the click. */
    fun invoke(): Boolean = item != null && clickListener?.onMenuItemClick(item) == true
}
