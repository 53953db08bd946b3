// Stand-in for Snowplow's executor helper under its obfuscated name jf.c_2: c() stops a running
// task or executor, if any.
package jf

import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

object c_2 {
    @JvmStatic
    fun c(task: Any?) {
        when (task) {
            is Future<*> -> task.cancel(false)
            is ExecutorService -> task.shutdown()
        }
    }
}
