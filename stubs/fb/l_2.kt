// Stands in for an R8-merged class of top-level library functions under the obfuscated name fb.l_2
// (only the members called so far): j() is androidx.datastore's emptyPreferences(), the empty preferences
// a corruption handler starts over with.
@file:Suppress("ClassName")

package fb

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import io.ktor.utils.io.discard
import io.ktor.utils.io.readRemaining
import kotlinx.coroutines.launch

object l_2 {
    @JvmStatic
    fun j(): Preferences = emptyPreferences()

    /** writer(scope, context, channel, block): block runs in a coroutine, writing into channel (a of the job). */
    @JvmStatic
    fun K(
        scope: kotlinx.coroutines.CoroutineScope,
        context: kotlin.coroutines.CoroutineContext,
        channel: io.ktor.utils.io.k_2,
        block: suspend (io.ktor.utils.io.k_2) -> Unit,
    ): io.ktor.utils.io.WriterJobOf {
        val job = scope.launch(context) {
            try {
                block(channel)
            } finally {
                channel.i()
            }
        }
        return io.ktor.utils.io.WriterJobOf(channel, job)
    }

    /** discard(max): drops up to max readable bytes; the number dropped. */
    @JvmStatic
    fun k(channel: io.ktor.utils.io.k_2, max: Long): Long =
        channel.readAvailable(minOf(max, Int.MAX_VALUE.toLong()).toInt()).size.toLong()

    /** discard(max) of a served ByteReadChannel (the copied ResponseObserver's body discard). */
    @JvmStatic
    suspend fun k(channel: io.ktor.utils.io.ByteReadChannel, max: Long): Long = channel.discard(max)

    /** copyTo(from, to) as the decompiled suspend call: what from holds goes to to. */
    @JvmStatic
    fun h(continuation: Any?, from: io.ktor.utils.io.k_2, to: io.ktor.utils.io.B_2): Any? {
        val bytes = from.readAvailable(Int.MAX_VALUE)
        to.writeBytes(bytes, 0, bytes.size)
        to.h()
        return bytes.size.toLong()
    }

    /** readRemaining(channel): all the channel still holds, read to its end. */
    @JvmStatic
    suspend fun I(channel: io.ktor.utils.io.ByteReadChannel): kotlinx.io.Source = channel.readRemaining()
}
