// Stands in for lambdas of Ktor's CIO client engine (ktor-client-cio, not served) under their
// obfuscated names: p_2 cancels a channel when a job completes, t_2 is a writer block that copies a
// channel into the writer's, u_2 the "Request body writer" coroutine (it writes the body into the
// channel, closes it, waits for the chunked encoder and closes the output when asked to).
@file:Suppress("ClassName")

package io.ktor.client.engine.cio

import kotlinx.coroutines.CoroutineScope

class p_2(@JvmField val channel: io.ktor.utils.io.k_2, @JvmField val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause != null) channel.cancel(cause)
    }
}

class t_2(@JvmField val source: io.ktor.utils.io.k_2, @JvmField val continuation: Any?) :
    suspend (io.ktor.utils.io.k_2) -> Unit {
    override suspend fun invoke(target: io.ktor.utils.io.k_2) {
        while (true) {
            val chunk = source.readAvailable(Int.MAX_VALUE)
            if (chunk.isNotEmpty()) {
                target.writeBytes(chunk, 0, chunk.size)
                target.h()
            } else if (source.isClosed) {
                break
            } else {
                kotlinx.coroutines.yield()
            }
        }
    }
}

class u_2(
    @JvmField val request: Xf.d_2,
    @JvmField val body: eg.f_2,
    @JvmField val channel: io.ktor.utils.io.B_2,
    @JvmField val chunkedJob: io.ktor.utils.io.WriterJobOf?,
    @JvmField val output: io.ktor.utils.io.B_2,
    @JvmField val closeChannel: Boolean,
    @JvmField val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            when (body) {
                is eg.d_2 -> body.e().let { channel.writeBytes(it, 0, it.size) }
                is eg.e_2 -> t_2(body.e(), null).invoke(channel as io.ktor.utils.io.k_2)
                is eg.b_2 -> body.e(channel, this)
                else -> {}
            }
            channel.h()
        } finally {
            channel.i()
            chunkedJob?.job?.join()
            if (closeChannel) output.i()
        }
    }
}
