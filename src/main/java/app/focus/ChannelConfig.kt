package app.focus

import androidx.collection.MutableScatterSet
import java.util.concurrent.atomic.AtomicReference

/**
 * The pending focus invalidations: the targets ([targetNodes]) and event nodes ([eventNodes])
 * to update against the active target ([activeTargetRef]); [onComplete] runs once they are.
 */
class ChannelConfig(val onComplete: () -> Unit) {
    val targetNodes = MutableScatterSet<TargetNode>()
    val eventNodes = MutableScatterSet<Any>()
    val activeTargetRef = AtomicReference<TargetNode?>(null)
    var isPending: Boolean = false
}
