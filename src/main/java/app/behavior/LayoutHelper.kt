package app.behavior

import android.view.View

/**
 * Runs a task once after the view's next layout pass (the home header pins the fairy title's height,
 * then lets it follow its text again once the header has been laid out).
 */
class LayoutHelper(private val view: View) {
    fun runAfterLayout(task: Runnable) {
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                v.removeOnLayoutChangeListener(this)
                task.run()
            }
        })
        view.requestLayout()
    }
}
