// Stands in for kotlinx.coroutines' runBlocking (BuildersKt) under the name events.PendingEvent, in the
// default-arguments form Java calls (runBlocking$default: mask bit 0 set means the default context).
package events

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

object PendingEvent {
    @JvmStatic
    @JvmName("runBlocking\$default")
    fun runBlockingDefault(context: CoroutineContext?, block: suspend CoroutineScope.() -> Any?, mask: Int): Any? =
        runBlocking(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context, block)
}
