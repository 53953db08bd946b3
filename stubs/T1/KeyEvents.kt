// Stands in for AndroidX core's key-event dispatch internals under the obfuscated package T1:
// S_2 is ViewCompat's unhandled-key-event hook, Q_2 its per-view tracking record (kept in a view
// tag before API 28; in Q_2.java), j is KeyEventDispatcher.Component.
@file:Suppress("ClassName")

package T1

import android.view.KeyEvent
import android.view.View
import java.util.WeakHashMap

object S_2 {
    /** Views with unhandled-key listeners. */
    @JvmField
    val a: WeakHashMap<View, Any?> = WeakHashMap()

    /**
     * dispatchUnhandledKeyEventBeforeHierarchy: true when a view's unhandled-key listener took the
     * event. No listener is registered through these stand-ins, so nothing takes it.
     */
    @JvmStatic
    fun b(view: View?, event: KeyEvent): Boolean = false
}

interface j {
    fun superDispatchKeyEvent(event: KeyEvent): Boolean
}
