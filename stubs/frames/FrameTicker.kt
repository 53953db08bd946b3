// Stand-in for a frame clock (named FrameTicker by the code): its time source, start time and frame
// rate, and the task it launches for one frame (FrameTask) with the elapsed time and frame interval.
package frames

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class FrameTicker(
    @JvmField val timeSource: () -> Any?,
    @JvmField val scope: CoroutineScope,
    @JvmField val startTime: Long,
    @JvmField val frameRate: Long,
) {
    @JvmField
    val lock = Any()

    /** Elapsed time, frame interval and clock time of each frame sent. */
    val frames = ArrayList<LongArray>()
}

@Suppress("FunctionName")
fun FrameTask(
    elapsed: Ref.LongRef,
    interval: Ref.LongRef,
    ticker: FrameTicker,
    now: Long,
    completion: kotlin.coroutines.Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    synchronized(ticker.lock) { ticker.frames.add(longArrayOf(elapsed.element, interval.element, now)) }
}
