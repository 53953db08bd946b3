// Stands in for an obfuscated appcompat holder (i.w_2) whose context (k) registers
// app.beauty.category.ResultMapperBase's receiver.
// As AppCompatDelegateImpl's menu side: L its panels, l its window, F
// whether it has the action bar feature, Y whether it is destroyed; q callOnPanelClosed, s closePanel.
package i

import android.content.Context
import android.view.Window

class w_2(@JvmField val k: Context) : AppCompatDelegateFields() {
    @JvmField var L: Array<v_2?>? = null
    lateinit var l: Window
    @JvmField var F: Boolean = false
    @JvmField var Y: Boolean = false

    /** callOnPanelClosed(featureId, panel, menu): the window's callback hears the panel closed. */
    fun q(featureId: Int, panel: v_2?, menu: n.l_2?) {
        var closedMenu = menu
        if (closedMenu == null && panel != null) closedMenu = panel.h
        if (panel != null && !panel.o) return
        if (!Y) (l.callback)?.onPanelClosed(featureId, closedMenu as? android.view.Menu ?: return)
    }

    /** checkCloseActionMenu(menu): the window's callback hears the action menu closed. */
    fun r(menu: n.l_2) = q(108, null, menu)

    /** closePanel(panel, doCallback) */
    fun s(panel: v_2, doCallback: Boolean) {
        if (doCallback && panel.a == 0) {
            q(panel.a, panel, null)
        }
        panel.o = false
    }
}

/** PanelFeatureState: a its feature id, h its menu, o whether it is open. */
class v_2(@JvmField val a: Int) {
    @JvmField var h: n.l_2? = null
    @JvmField var o: Boolean = false
}

/** ToolbarActionBar: b its menu callbacks, whose a is the window callback. */
class E_2(@JvmField val b: Callbacks) {
    class Callbacks(@JvmField val a: android.view.Window.Callback)
}
