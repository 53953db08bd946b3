// Stand-in for a window library's posted task (app.window.WindowTask): execute runs its action.
package app.window

class WindowTask(private val action: Runnable?) {
    companion object {
        @JvmStatic fun execute(task: WindowTask) { task.action?.run() }
    }
}
