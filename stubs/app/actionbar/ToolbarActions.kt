// Stand-in for AppCompat's ToolbarActionBar (androidx.appcompat.app, not served) as app.ui.TypedHolder
// reaches it under this name when a menu closes or opens: the toolbar's menu view, its overflow
// presenter (t is ActionMenuView's presenter) and popup, and the window callback. Only what is read.
package app.actionbar

import android.view.Window

interface ToolbarActions {
    val toolbarWrapper: ToolbarWrapper
    val windowCallback: Window.Callback

    interface ToolbarWrapper {
        val toolbar: Toolbar
    }

    interface Toolbar {
        val menuView: MenuView?
    }

    interface MenuView {
        val t: OverflowPresenter?
    }

    interface OverflowPresenter {
        fun hideOverflow(): Boolean
        val overflowPopup: OverflowPopup?
    }

    interface OverflowPopup {
        fun isShowing(): Boolean
        val popup: Popup
    }

    interface Popup {
        fun dismiss()
    }
}
