// Stands in for a library's posted update (updates.PendingUpdate: a target and its data) and the
// handler that delivers it on its thread (updates.UpdateHandler).
package updates

class PendingUpdate(@JvmField val target: Any?, @JvmField val data: Any?)

fun interface UpdateHandler {
    fun deliver(target: Any?, data: Any?)
}
