// Stand-in for two library helpers the tree calls as util.StaticUtils: Glide's
// ImageHeaderParserUtils.getType (the first parser that knows the buffer's type wins) and Play
// services' Tasks.await with a timeout.
package util

import com.bumptech.glide.load.ImageHeaderParser
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

object StaticUtils {
    @JvmStatic
    fun getImageType(parsers: List<*>, buffer: ByteBuffer?): ImageHeaderParser.ImageType {
        if (buffer == null) return ImageHeaderParser.ImageType.UNKNOWN
        for (parser in parsers) {
            buffer.position(0)
            val type = (parser as ImageHeaderParser).getType(buffer)
            if (type != ImageHeaderParser.ImageType.UNKNOWN) return type
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    /** Waits up to [timeout] for [task]'s result; throws its failure or a timeout. */
    @JvmStatic
    fun await(task: Any?, timeout: Long, unit: TimeUnit): Any? {
        @Suppress("UNCHECKED_CAST")
        val gmsTask = task as com.google.android.gms.tasks.Task<Any?>
        val done = java.util.concurrent.CountDownLatch(1)
        gmsTask.addOnCompleteListener({ it.run() }) { done.countDown() }
        if (!done.await(timeout, unit)) throw java.util.concurrent.TimeoutException("Timed out waiting for Task")
        if (gmsTask.isSuccessful) return gmsTask.result
        if (gmsTask.isCanceled) throw java.util.concurrent.CancellationException("Task is already canceled")
        throw java.util.concurrent.ExecutionException(gmsTask.exception)
    }
}
