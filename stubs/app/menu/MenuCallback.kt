// Stand-in for AppCompat's MenuPresenter.Callback under the name app.ui.TypedHolder implements.
package app.menu

interface MenuCallback {
    fun onCloseMenu(key: MenuModel, value: Boolean)
    fun onOpenMenu(key: MenuModel): Boolean
}
