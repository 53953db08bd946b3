// Stands in for AndroidX WebKit's peer creators (the Callable handed to getOrCreatePeer) under the
// name the code uses: kind 8 makes the reply proxy for a JS reply-proxy boundary object.
package app.peers

import app.bridge3.ReplyProxy
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import java.util.concurrent.Callable

class PeerFactory(private val kind: Int, private val boundary: Any) : Callable<Any> {
    override fun call(): Any = when (kind) {
        8 -> ReplyProxy(boundary as JsReplyProxyBoundaryInterface)
        else -> throw IllegalArgumentException("peer kind $kind")
    }
}
