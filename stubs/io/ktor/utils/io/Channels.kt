// Stands in for Ktor's byte channels (ktor-io) under the obfuscated names the CIO engine's copied code
// uses: B_2 is ByteWriteChannel (h flush, i close), k_2 ByteChannel (b cancel), F_2 the write helpers
// (e writePacket, d writeFully, g writer, a close with a cause). Here a channel is an in-memory buffer:
// written bytes become readable when flushed (at once with autoFlush), and nothing suspends.
@file:Suppress("ClassName")

package io.ktor.utils.io

import java.io.ByteArrayOutputStream

interface B_2 {
    fun writeBytes(bytes: ByteArray, offset: Int, length: Int)

    /** flush */
    fun h()

    /** close */
    fun i()
}

open class k_2(@JvmField val autoFlush: Boolean) : B_2 {
    private val lock = Any()
    private val pending = ByteArrayOutputStream()
    private var readable = ByteArray(0)
    private var readPosition = 0

    @Volatile
    var isClosed: Boolean = false
        private set

    @Volatile
    var closedCause: Throwable? = null
        private set

    override fun writeBytes(bytes: ByteArray, offset: Int, length: Int) {
        synchronized(lock) {
            check(!isClosed) { "Channel has been closed" }
            pending.write(bytes, offset, length)
            if (autoFlush) flushLocked()
        }
    }

    override fun h() {
        synchronized(lock) { flushLocked() }
    }

    override fun i() {
        synchronized(lock) {
            flushLocked()
            isClosed = true
        }
    }

    /** flushAndClose() as a suspend call: closes at once (nothing suspends here). */
    fun i(continuation: Lg.a_2<Any?>): Any? {
        i()
        return Unit
    }

    /** cancel(cause): closes the channel with the cause, dropping what was not read. */
    fun cancel(cause: Throwable?) {
        synchronized(lock) {
            closedCause = cause
            readable = ByteArray(0)
            readPosition = 0
            pending.reset()
            isClosed = true
        }
    }

    /** cancel(cause) under its obfuscated name. */
    fun b(cause: Throwable?) = cancel(cause)

    private fun flushLocked() {
        if (pending.size() == 0) return
        readable = readable.copyOfRange(readPosition, readable.size) + pending.toByteArray()
        readPosition = 0
        pending.reset()
    }

    val availableForRead: Int
        get() = synchronized(lock) { readable.size - readPosition }

    /** Takes up to max readable bytes (none when nothing was flushed). */
    fun readAvailable(max: Int): ByteArray = synchronized(lock) {
        val n = minOf(max, readable.size - readPosition)
        val out = readable.copyOfRange(readPosition, readPosition + n)
        readPosition += n
        out
    }

    /** The readable bytes from the read position, without taking them. */
    fun peekAvailable(): ByteArray = synchronized(lock) { readable.copyOfRange(readPosition, readable.size) }
}

object F_2 {
    /** close(cause): closes [channel] (flushed) when [cause] is null, else cancels it with the cause. */
    @JvmStatic
    fun a(channel: B_2, cause: Throwable?) {
        if (cause != null && channel is k_2) channel.cancel(cause) else channel.i()
    }

    /** writePacket */
    @JvmStatic
    fun e(channel: B_2, packet: cg.PacketBuilder) {
        val bytes = packet.build()
        channel.writeBytes(bytes, 0, bytes.size)
    }

    /** writeFully(bytes, offset, length) as the decompiled suspend call (nothing suspends here). */
    @JvmStatic
    fun d(channel: B_2, bytes: ByteArray, offset: Int, length: Int, continuation: Any?): Any? {
        channel.writeBytes(bytes, offset, length)
        return Unit
    }

    /** writer(scope, context, autoFlush, block) in its static default form: block writes a new channel (a of the job). */
    @JvmStatic
    fun g(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext, autoFlush: Boolean, block: suspend (k_2) -> Unit, mask: Int): WriterJobOf =
        fb.l_2.K(scope, context, k_2(autoFlush), block)
}

/** The job of a writer coroutine (fb.l_2.K) with the channel it writes to (a). */
class WriterJobOf(@JvmField val a: B_2, @JvmField val job: kotlinx.coroutines.Job)
