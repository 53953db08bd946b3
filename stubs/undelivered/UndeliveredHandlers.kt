// Stand-in for a channel's onUndeliveredElement handler: elements left in a closed channel are dropped.
package undelivered

object UndeliveredHandlers {
    @JvmField val onUndelivered: (Any?, Throwable?) -> Unit = { _, _ -> }
}
