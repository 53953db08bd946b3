// Stand-in for AppCompat's MenuPresenter.Callback under the name app.ui.TypedHolder implements (and
// MenuBuilder's performItemAction, which app.dispatch.TaskRunnable calls under this name).
package app.menu

interface MenuCallback {
    fun onCloseMenu(key: MenuModel, value: Boolean)
    fun onOpenMenu(key: MenuModel): Boolean

    /** MenuBuilder.performItemAction: runs an enabled item's action. */
    fun performAction(item: ActionItem, presenter: Any?, flags: Int): Boolean = item.isEnabled() && item.invoke()
}
