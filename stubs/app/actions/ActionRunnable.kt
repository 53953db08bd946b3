// Stand-in for Firebase transport's merged upload runnable (app.actions.ActionRunnable): a kind and its target; no upload runs here.
package app.actions

class ActionRunnable(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {}
}
