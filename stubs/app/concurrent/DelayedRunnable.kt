// Stand-in for Play services measurement's delayed-post runnable (zzay's runnable, a merged class;
// kind 1) under the name app.dispatch.DelayedPost builds: when the post comes due it fires the post
// (its fire()) unless the post was cancelled meanwhile (startTime 0).
package app.concurrent

class DelayedRunnable(val kind: Int, val post: Any?, val host: Any?, val flag: Boolean) : Runnable {
    override fun run() {
        val target = post ?: return
        val startTime = target.javaClass.getField("startTime")
        if (startTime.getLong(target) == 0L) return
        startTime.setLong(target, 0L)
        target.javaClass.getMethod("fire").invoke(target)
    }
}
