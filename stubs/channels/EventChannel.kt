// Stand-in for kotlinx.coroutines' channel internals as compiled (BufferedChannel close/tryReceive/trySend,
// ChannelResult.getOrNull), over the served Channel.
package channels

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult

class EventChannel(@JvmField val channel: Channel<Any?> = Channel(Channel.UNLIMITED)) {
    fun close(cause: Throwable?, cancel: Boolean): Boolean = channel.close(cause)
    fun tryReceive(): Any? = channel.tryReceive()
    fun trySend(element: Any?): Any? = channel.trySend(element)
}

object ReceiveResult {
    @JvmStatic fun valueOrNull(result: Any?): Any? = (result as? ChannelResult<*>)?.getOrNull()
}
