package app.behavior

import android.view.ViewGroup
import app.animation2.FairyLifecycleObserver

/** Follow-ups run after a layout; kind 1: the fairy title's height wraps its text again. */
class LayoutUpdateRunnable(private val kind: Int, private val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val title = (target as FairyLifecycleObserver).binding?.fairyTitle ?: return
                val params = title.layoutParams ?: return
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                title.layoutParams = params
            }
        }
    }
}
