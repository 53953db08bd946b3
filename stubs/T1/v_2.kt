// Stands in for androidx.core's OneShotPreDrawListener under the obfuscated name T1.v_2: a(view,
// runnable) runs the runnable once, before the view's next draw.
@file:Suppress("ClassName")

package T1

import android.view.View
import android.view.ViewTreeObserver

class v_2 private constructor(private val view: View, private val runnable: Runnable) :
    ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    private var observer: ViewTreeObserver = view.viewTreeObserver

    override fun onPreDraw(): Boolean {
        removeListener()
        runnable.run()
        return true
    }

    fun removeListener() {
        if (observer.isAlive) observer.removeOnPreDrawListener(this) else view.viewTreeObserver.removeOnPreDrawListener(this)
        view.removeOnAttachStateChangeListener(this)
    }

    override fun onViewAttachedToWindow(v: View) {
        observer = v.viewTreeObserver
    }

    override fun onViewDetachedFromWindow(v: View) {
        removeListener()
    }

    companion object {
        @JvmStatic
        fun a(view: View, runnable: Runnable): v_2 {
            val listener = v_2(view, runnable)
            view.viewTreeObserver.addOnPreDrawListener(listener)
            view.addOnAttachStateChangeListener(listener)
            return listener
        }
    }
}
