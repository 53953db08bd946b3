// Stand-in for AppCompat's MenuBuilder (androidx.appcompat.view.menu, not served) under the name
// app.ui.TypedHolder hands to the window callback: a Menu.
package app.menu

interface MenuModel : android.view.Menu {
    /** MenuBuilder.close(closeAllMenus): closes this menu (the parents too when asked). */
    fun close(closeAllMenus: Boolean) {
        close()
    }
}
